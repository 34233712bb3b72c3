/*
 * Around-closure for RoutePlanningFragment. When the advice proceeds, run ignores args, casts
 * state slots 0–3 to the fragment, RelativeLayout, click listener and join point, calls
 * weaveRelativeLayoutClick, and returns null.
 */
package com.zalvarex.itinerary.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import org.aspectj.runtime.internal.AroundClosure;

public class RoutePlanningRelativeLayoutClickClosure extends AroundClosure {
    public RoutePlanningRelativeLayoutClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        RoutePlanningFragment.weaveRelativeLayoutClick((RoutePlanningFragment) state[0], (RelativeLayout) state[1], (View.OnClickListener) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
