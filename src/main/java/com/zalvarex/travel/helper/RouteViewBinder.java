package com.zalvarex.travel.helper;

import android.view.View;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array must hold, in order, the ScenicRouteHelper, any View, listener and Describable.
 * The run arguments are ignored.
 */
public class RouteViewBinder extends AroundClosure {
    public RouteViewBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicRouteHelper.setViewClickListener((ScenicRouteHelper) state[0], (View) state[1],
                (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
