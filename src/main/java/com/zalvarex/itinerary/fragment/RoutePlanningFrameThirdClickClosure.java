/*
 * Around-closure for RoutePlanningFragment. On proceed, run ignores args, casts state slots 0–3 to
 * the fragment, FrameLayout, click listener and join point, passes them to weaveThirdFrameClick,
 * and returns null.
 */
package com.zalvarex.itinerary.fragment;

import android.view.View;
import android.widget.FrameLayout;

import org.aspectj.runtime.internal.AroundClosure;

public class RoutePlanningFrameThirdClickClosure extends AroundClosure {
    public RoutePlanningFrameThirdClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        RoutePlanningFragment.weaveThirdFrameClick((RoutePlanningFragment) state[0], (FrameLayout) state[1], (View.OnClickListener) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
