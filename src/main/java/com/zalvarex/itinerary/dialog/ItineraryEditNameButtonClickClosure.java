/*
 * An AroundClosure for ItineraryEditNameDialog's Button. When run, it forwards the captured
 * dialog, button, listener and join point to bindButtonClickListener.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ItineraryEditNameButtonClickClosure extends AroundClosure {
    public ItineraryEditNameButtonClickClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        // The values come from the constructor's state array in the order dialog, view, listener,
        // join point, not from run's argument.
        ItineraryEditNameDialog.bindButtonClickListener((ItineraryEditNameDialog) state[0], (Button) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
