/*
 * Around-closure for CustomizedItineraryStep1Fragment. On proceed, run ignores args, casts state
 * slots 0–3 to the fragment, ConstraintLayout, click listener and join point, hands them to
 * applyDateClickListener, and returns null.
 */
package com.zalvarex.itinerary.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.aspectj.runtime.internal.AroundClosure;

public class CustomizedStep1SecondLayoutClickClosure extends AroundClosure {
    public CustomizedStep1SecondLayoutClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        CustomizedItineraryStep1Fragment.applyDateClickListener((CustomizedItineraryStep1Fragment) state[0], (ConstraintLayout) state[1], (View.OnClickListener) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
