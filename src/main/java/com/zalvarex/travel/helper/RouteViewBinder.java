package com.zalvarex.travel.helper;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state array must hold, in order, the ScenicRouteHelper, any View, listener and JoinPoint.
 * The run arguments are ignored.
 */
public class RouteViewBinder extends AroundClosure {
    public RouteViewBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
