/*
 * An AroundClosure that, when run, forwards its captured DakaSuccessDialog, TextView, listener and
 * join point to attachTextClickListener.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class DakaSuccessTextClickClosure extends AroundClosure {
    public DakaSuccessTextClickClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        // The values are cast by index from the constructor's state array. A different order would
        // fail these casts.
        DakaSuccessDialog.attachTextClickListener((DakaSuccessDialog) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
