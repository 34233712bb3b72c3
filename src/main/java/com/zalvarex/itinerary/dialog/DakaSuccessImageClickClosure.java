/*
 * An AroundClosure that, when run, hands its captured DakaSuccessDialog, ImageView, listener and
 * join point to attachImageClickListener.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class DakaSuccessImageClickClosure extends AroundClosure {
    public DakaSuccessImageClickClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        // The values are read from the constructor's state array by index: dialog, view, listener,
        // join point.
        DakaSuccessDialog.attachImageClickListener((DakaSuccessDialog) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
