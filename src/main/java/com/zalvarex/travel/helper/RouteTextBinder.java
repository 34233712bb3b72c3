package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.TextView;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array must hold, in order, the ScenicRouteHelper, TextView, listener and Describable,
 * or the casts throw.
 */
public class RouteTextBinder extends AroundClosure {
    public RouteTextBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicRouteHelper.setTextClickListener((ScenicRouteHelper) state[0], (TextView) state[1],
                (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
