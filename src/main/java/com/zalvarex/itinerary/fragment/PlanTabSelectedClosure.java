/*
 * Around-closure for the plan tab listener. On proceed, run ignores args, casts state slots 0–2 to
 * the TabSelectedListener, TabLayout.Tab and join point, calls handleTabSelection, and returns
 * null.
 */
package com.zalvarex.itinerary.fragment;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.runtime.internal.AroundClosure;

public class PlanTabSelectedClosure extends AroundClosure {
    public PlanTabSelectedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ItineraryPlanFragment.TabSelectedListener.handleTabSelection((ItineraryPlanFragment.TabSelectedListener) state[0], (TabLayout.Tab) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
