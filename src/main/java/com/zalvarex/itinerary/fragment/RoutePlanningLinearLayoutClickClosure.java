/*
 * Around-closure for RoutePlanningFragment. When the advice proceeds, run ignores args, casts
 * state slots 0–3 to the fragment, LinearLayout, click listener and join point, calls
 * weaveLinearLayoutClick, and returns null.
 */
package com.zalvarex.itinerary.fragment;

import android.view.View;
import android.widget.LinearLayout;

import org.aspectj.runtime.internal.AroundClosure;

public class RoutePlanningLinearLayoutClickClosure extends AroundClosure {
    public RoutePlanningLinearLayoutClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        RoutePlanningFragment.weaveLinearLayoutClick((RoutePlanningFragment) state[0], (LinearLayout) state[1], (View.OnClickListener) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
