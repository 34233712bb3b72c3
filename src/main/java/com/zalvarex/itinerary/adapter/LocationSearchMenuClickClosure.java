/*
 * Packs the arguments of LocationSearchMenuAdapter.setMenuClickListener into an AspectJ
 * AroundClosure, so OnClickInterceptor can perform that call when it proceeds.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original setOnClickListener call for OnClickInterceptor
public class LocationSearchMenuClickClosure extends AroundClosure {

    public LocationSearchMenuClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Reads only state: adapter, TextView, listener and JoinPoint in slots 0 to 3; any mismatch
     * throws ClassCastException. Always returns null.
     */
    @Override
    public Object run(Object[] clasure_para) {
        LocationSearchMenuAdapter.setMenuClickListener((LocationSearchMenuAdapter) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
