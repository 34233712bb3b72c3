/*
 * Around-closure built by SearchDestinationHotFragment.bindPlaneItem for each plan card. On
 * proceed, run ignores args, casts state slots 0–3, passes them to applyOnClickListener, and
 * returns null.
 */
package com.zalvarex.itinerary.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.aspectj.runtime.internal.AroundClosure;

public class SearchDestinationHotClickClosure extends AroundClosure {
    public SearchDestinationHotClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        SearchDestinationHotFragment.applyOnClickListener((SearchDestinationHotFragment) state[0], (ConstraintLayout) state[1], (View.OnClickListener) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
