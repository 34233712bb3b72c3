package com.zalvarex.travel.activity;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure for RoutePlanningActivity's tab listener: the state holds
 * {listener, tab, joinPoint}; run calls TabSelectionListener.adviseTabReselected.
 */
public class RoutePlanningTabReselectWrapper extends AroundClosure {

    public RoutePlanningTabReselectWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        TabSelectionListener.adviseTabReselected((TabSelectionListener) state[0], (TabLayout.Tab) state[1], (JoinPoint) state[2]);
        return null;
    }
}
