/*
 * Wraps PlanResultTripOverviewEditAdapter.applyOnClickListener in an AspectJ AroundClosure, so
 * OnClickInterceptor can carry out that call when it proceeds.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original setOnClickListener call for OnClickInterceptor
public class PlanResultTripOverviewEditClickClosure extends AroundClosure {

    public PlanResultTripOverviewEditClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Uses only state: adapter, TextView, listener and JoinPoint in slots 0 to 3; a wrong type
     * throws ClassCastException. Returns null.
     */
    @Override
    public Object run(Object[] clasure_para) {
        PlanResultTripOverviewEditAdapter.applyOnClickListener((PlanResultTripOverviewEditAdapter) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
