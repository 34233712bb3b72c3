package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.FrameLayout;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure for one setOnClickListener call site in RoutePlanningActivity: the state
 * holds {activity, view, listener, joinPoint}; run performs the plain call through bindFrameLayoutClick.
 */
public class RoutePlanningAddScenicClickWrapper extends AroundClosure {

    public RoutePlanningAddScenicClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        RoutePlanningActivity.bindFrameLayoutClick((RoutePlanningActivity) state[0], (FrameLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
