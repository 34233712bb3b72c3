/*
 * Around-closure for RoutePlanningFragment. When the advice proceeds, run ignores args, casts
 * state slots 0–3 to the fragment, ConstraintLayout, click listener and join point, calls
 * weaveLayoutClick, and returns null.
 */
package com.zalvarex.itinerary.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.aspectj.runtime.internal.AroundClosure;

public class RoutePlanningLayoutClickClosure extends AroundClosure {
    public RoutePlanningLayoutClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        RoutePlanningFragment.weaveLayoutClick((RoutePlanningFragment) state[0], (ConstraintLayout) state[1], (View.OnClickListener) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
