package com.zalvarex.objscan.activity;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ObjectScannerImageTabSelectCall extends AroundClosure {


    public ObjectScannerImageTabSelectCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Only three state slots here: the listener, the selected tab and the join point. There
        // is no activity slot.
        TabSelectionListener.onTabSelectedAdvice((TabSelectionListener) state[0], (TabLayout.Tab) state[1], (JoinPoint) state[2]);
        return null;
    }
}
