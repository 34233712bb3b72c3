package com.zalvarex.travel.activity;

import android.view.View;
import com.base.library.widget.TintTexView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure for one setOnClickListener call site in RoutePlanningActivity: the state
 * holds {activity, view, listener, joinPoint}; run performs the plain call through bindTintTexViewClick.
 */
public class RoutePlanningAddDayClickWrapper extends AroundClosure {

    public RoutePlanningAddDayClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        RoutePlanningActivity.bindTintTexViewClick((RoutePlanningActivity) state[0], (TintTexView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
