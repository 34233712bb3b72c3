/*
 * Around-closure for ItineraryPlanOverviewFragment. When the advice proceeds, run ignores args,
 * casts state slots 0–3 to the fragment, GridOverlayTextView, click listener and join point, calls
 * weaveGridOverlayClick, and returns null.
 */
package com.zalvarex.itinerary.fragment;

import android.view.View;

import com.zalvarex.itinerary.widget.GridOverlayTextView;
import org.aspectj.runtime.internal.AroundClosure;

public class PlanOverviewGridTextClickClosure extends AroundClosure {
    public PlanOverviewGridTextClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ItineraryPlanOverviewFragment.weaveGridOverlayClick((ItineraryPlanOverviewFragment) state[0], (GridOverlayTextView) state[1], (View.OnClickListener) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
