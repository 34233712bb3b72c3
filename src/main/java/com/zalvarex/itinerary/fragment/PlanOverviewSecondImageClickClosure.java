/*
 * Around-closure for ItineraryPlanOverviewFragment. On proceed, run ignores args, casts state
 * slots 0–3 to the fragment, ImageView, click listener and join point, passes them to
 * weaveImageClickOnce, and returns null.
 */
package com.zalvarex.itinerary.fragment;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;

public class PlanOverviewSecondImageClickClosure extends AroundClosure {
    public PlanOverviewSecondImageClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ItineraryPlanOverviewFragment.weaveImageClickOnce((ItineraryPlanOverviewFragment) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
