/*
 * Holds the arguments of RoutePlanningAdapter.applyOnClickListener in an AspectJ AroundClosure, so
 * OnClickInterceptor can run that call later.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original setOnClickListener call for OnClickInterceptor
public class RoutePlanningClickClosure extends AroundClosure {

    public RoutePlanningClickClosure(Object[] state) {
        super(state);
    }

    /**
     * The argument is unused; state slots 0 to 3 must be adapter, ConstraintLayout, listener and
     * JoinPoint, or the casts throw ClassCastException.
     */
    @Override
    public Object run(Object[] clasure_para) {
        RoutePlanningAdapter.applyOnClickListener((RoutePlanningAdapter) state[0], (ConstraintLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
