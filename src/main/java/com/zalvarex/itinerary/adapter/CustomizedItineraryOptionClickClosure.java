/*
 * Packs the arguments of CustomizedItinearayOptionAdapter.applyOnClickListener into an AspectJ
 * AroundClosure, so OnClickInterceptor can carry out that call when it proceeds.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original setOnClickListener call for OnClickInterceptor
public class CustomizedItineraryOptionClickClosure extends AroundClosure {

    public CustomizedItineraryOptionClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Reads only state: slot 0 adapter, 1 CheckedTextView, 2 listener, 3 JoinPoint; a wrong type
     * in any slot throws ClassCastException. Always returns null.
     */
    @Override
    public Object run(Object[] clasure_para) {
        CustomizedItinearayOptionAdapter.applyOnClickListener((CustomizedItinearayOptionAdapter) state[0], (CheckedTextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
