/*
 * An AroundClosure for ItineraryEditNameDialog's TintImageView. When run, it forwards the captured
 * dialog, view, listener and join point to bindTintImageClickListener.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ItineraryEditNameTintImageClickClosure extends AroundClosure {
    public ItineraryEditNameTintImageClickClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        // The run argument is ignored. The state array order is dialog, view, listener, join
        // point, and it returns null because the target is void.
        ItineraryEditNameDialog.bindTintImageClickListener((ItineraryEditNameDialog) state[0], (TintImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
