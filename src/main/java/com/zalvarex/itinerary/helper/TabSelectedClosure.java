package com.zalvarex.itinerary.helper;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for the plan details tab listener; state holds listener, tab and join point. Running it
 * performs the original onTabSelected body.
 */
public class TabSelectedClosure extends AroundClosure {
    public TabSelectedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ItineraryPlaneUIHelperTabListener.handleTabSelected((ItineraryPlaneUIHelperTabListener) state[0], (TabLayout.Tab) state[1], (JoinPoint) state[2]);
        return null;
    }
}
