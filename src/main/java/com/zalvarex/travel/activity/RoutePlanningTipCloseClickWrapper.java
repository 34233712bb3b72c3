package com.zalvarex.travel.activity;

import android.view.View;
import com.base.library.widget.TintImageView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure for one setOnClickListener call site in RoutePlanningActivity: the state
 * holds {activity, view, listener, joinPoint}; run performs the plain call through bindTintImageViewClick.
 */
public class RoutePlanningTipCloseClickWrapper extends AroundClosure {

    public RoutePlanningTipCloseClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        RoutePlanningActivity.bindTintImageViewClick((RoutePlanningActivity) state[0], (TintImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
