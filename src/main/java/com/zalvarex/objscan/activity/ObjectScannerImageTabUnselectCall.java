package com.zalvarex.objscan.activity;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.runtime.internal.AroundClosure;

public class ObjectScannerImageTabUnselectCall extends AroundClosure {


    public ObjectScannerImageTabUnselectCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Calls the listener's onTabUnselected. Slots are listener, tab and join point, read in
        // that order, and args is ignored.
        ((TabSelectionListener) state[0]).onTabUnselected((TabLayout.Tab) state[1]);
        return null;
    }
}
