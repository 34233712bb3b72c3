/*
 * Around-closure for ItineraryPlanOverviewFragment. When the advice proceeds, run ignores args,
 * casts state slots 0–3 to the fragment, DashedTextView, click listener and join point, calls
 * weaveDashedTextClick, and returns null.
 */
package com.zalvarex.itinerary.fragment;

import android.view.View;

import com.zalvarex.itinerary.widget.DashedTextView;
import org.aspectj.runtime.internal.AroundClosure;

public class PlanOverviewDashedTextClickClosure extends AroundClosure {
    public PlanOverviewDashedTextClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ItineraryPlanOverviewFragment.weaveDashedTextClick((ItineraryPlanOverviewFragment) state[0], (DashedTextView) state[1], (View.OnClickListener) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
