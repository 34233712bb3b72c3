package com.zalvarex.travel.helper;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state array must hold, in order, the ScenicRouteHelper, TintImageView, listener and
 * JoinPoint. It forwards to setSecondImageClickListener.
 */
public class RouteTintImageToggleBinder extends AroundClosure {
    public RouteTintImageToggleBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
