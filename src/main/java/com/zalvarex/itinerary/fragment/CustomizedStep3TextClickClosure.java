/*
 * Around-closure for CustomizedItineraryStep3Fragment. When the advice proceeds, run ignores args,
 * casts state slots 0–3 to the fragment, TextView, click listener and join point, calls
 * applySkipClickListener, and returns null.
 */
package com.zalvarex.itinerary.fragment;

import android.view.View;
import android.widget.TextView;

import org.aspectj.runtime.internal.AroundClosure;

public class CustomizedStep3TextClickClosure extends AroundClosure {
    public CustomizedStep3TextClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        CustomizedItineraryStep3Fragment.applySkipClickListener((CustomizedItineraryStep3Fragment) state[0], (TextView) state[1], (View.OnClickListener) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
