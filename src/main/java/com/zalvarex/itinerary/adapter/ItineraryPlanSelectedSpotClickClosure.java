/*
 * Wraps ItineraryPlanSelectedSpotAdapter.applyOnClickListener in an AspectJ AroundClosure, so
 * OnClickInterceptor can carry out that call with the captured state.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original setOnClickListener call for OnClickInterceptor
public class ItineraryPlanSelectedSpotClickClosure extends AroundClosure {

    public ItineraryPlanSelectedSpotClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Ignores its argument; state slots 0 to 3 must be adapter, ImageView, listener and JoinPoint,
     * or the casts throw ClassCastException.
     */
    @Override
    public Object run(Object[] clasure_para) {
        ItineraryPlanSelectedSpotAdapter.applyOnClickListener((ItineraryPlanSelectedSpotAdapter) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
