package com.zalvarex.travel.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure for one setOnClickListener call site in RoutePlanningActivity: the state
 * holds {activity, view, listener, joinPoint}; run performs the plain call through bindViewClickListener.
 */
public class RoutePlanningDayTabClickWrapper extends AroundClosure {

    public RoutePlanningDayTabClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        RoutePlanningActivity.bindViewClickListener((RoutePlanningActivity) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
