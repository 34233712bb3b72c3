package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.ImageView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure for one setOnClickListener call site in RoutePlanningActivity: the state
 * holds {activity, view, listener, joinPoint}; run performs the plain call through bindImageViewClick.
 */
public class RoutePlanningShareClickWrapper extends AroundClosure {

    public RoutePlanningShareClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        RoutePlanningActivity.bindImageViewClick((RoutePlanningActivity) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
