/*
 * Holds the arguments of LocationSearchContentAdapter.setCityClickListener in an AspectJ
 * AroundClosure, so OnClickInterceptor can run that call later.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original setOnClickListener call for OnClickInterceptor
public class LocationSearchCityClickClosure extends AroundClosure {

    public LocationSearchCityClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Uses only state, in the order adapter, View, listener, JoinPoint; a wrong type throws
     * ClassCastException, and the result is null.
     */
    @Override
    public Object run(Object[] clasure_para) {
        LocationSearchContentAdapter.setCityClickListener((LocationSearchContentAdapter) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
