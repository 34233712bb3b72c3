/*
 * Around-closure for CustomizedItineraryStep2Fragment. When proceeded, run ignores args, casts
 * state slots 0–3 to the fragment, ConstraintLayout, click listener and join point, calls
 * applyLocationClickListener with them, and returns null.
 */
package com.zalvarex.itinerary.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.aspectj.runtime.internal.AroundClosure;

public class CustomizedStep2LayoutClickClosure extends AroundClosure {
    public CustomizedStep2LayoutClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        CustomizedItineraryStep2Fragment.applyLocationClickListener((CustomizedItineraryStep2Fragment) state[0], (ConstraintLayout) state[1], (View.OnClickListener) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
