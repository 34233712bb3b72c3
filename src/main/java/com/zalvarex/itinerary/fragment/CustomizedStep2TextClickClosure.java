/*
 * Around-closure for CustomizedItineraryStep2Fragment. On proceed, run ignores args, casts state
 * slots 0–3 to the fragment, TextView, click listener and join point, passes them to
 * applyFirstTextClickListener, and returns null.
 */
package com.zalvarex.itinerary.fragment;

import android.view.View;
import android.widget.TextView;

import org.aspectj.runtime.internal.AroundClosure;

public class CustomizedStep2TextClickClosure extends AroundClosure {
    public CustomizedStep2TextClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        CustomizedItineraryStep2Fragment.applyFirstTextClickListener((CustomizedItineraryStep2Fragment) state[0], (TextView) state[1], (View.OnClickListener) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
