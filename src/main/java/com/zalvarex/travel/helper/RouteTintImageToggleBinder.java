package com.zalvarex.travel.helper;

import android.view.View;

import com.base.library.widget.TintImageView;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array must hold, in order, the ScenicRouteHelper, TintImageView, listener and
 * Describable. It forwards to setSecondImageClickListener.
 */
public class RouteTintImageToggleBinder extends AroundClosure {
    public RouteTintImageToggleBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicRouteHelper.setSecondImageClickListener((ScenicRouteHelper) state[0], (TintImageView) state[1],
                (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
