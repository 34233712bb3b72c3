/*
 * Packs the arguments of Step2HotSpotAdapter.applyOnClickListener into an AspectJ AroundClosure,
 * so OnClickInterceptor can perform that call.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original setOnClickListener call for OnClickInterceptor
public class Step2HotSpotClickClosure extends AroundClosure {

    public Step2HotSpotClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Reads only state slots 0 to 3 as adapter, View, listener and JoinPoint; a wrong type throws
     * ClassCastException. Returns null.
     */
    @Override
    public Object run(Object[] clasure_para) {
        Step2HotSpotAdapter.applyOnClickListener((Step2HotSpotAdapter) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
