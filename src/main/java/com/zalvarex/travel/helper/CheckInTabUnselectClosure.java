package com.zalvarex.travel.helper;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state array must hold, in order, the TabSelectionListener, the Tab and the JoinPoint. It
 * forwards to the listener's onTabUnselected.
 */
public class CheckInTabUnselectClosure extends AroundClosure {
    public CheckInTabUnselectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((TabLayout.OnTabSelectedListener) state[0]).onTabUnselected((TabLayout.Tab) state[1]);
        return null;
    }
}
