package com.zalvarex.objscan.activity;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * An AspectJ closure wrapping a tab callback. It forwards to the listener's onTabUnselected.
 */
public class TabUnselectedClosure extends AroundClosure {

    public TabUnselectedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Order is listener, tab, join point. Always returns null.
        ((TabSelectionListener) state[0]).onTabUnselected((TabLayout.Tab) state[1]);
        return null;
    }

}
