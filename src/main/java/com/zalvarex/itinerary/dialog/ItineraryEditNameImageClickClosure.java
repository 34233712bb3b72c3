/*
 * An AroundClosure for ItineraryEditNameDialog's ImageView. When run, it forwards the captured
 * dialog, image, listener and join point to bindImageClickListener.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ItineraryEditNameImageClickClosure extends AroundClosure {
    public ItineraryEditNameImageClickClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        // The values come from the constructor's state array by index. The array must hold exactly
        // this order and these types.
        ItineraryEditNameDialog.bindImageClickListener((ItineraryEditNameDialog) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
