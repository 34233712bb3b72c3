/*
 * Wraps Step2RecommonedAdapter.applyClickListener, which sets a row's root click listener, in an
 * AspectJ AroundClosure for OnClickInterceptor.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original setOnClickListener call for OnClickInterceptor
public class Step2RecommonedClickClosure extends AroundClosure {

    public Step2RecommonedClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Ignores its argument; state comes from onBindViewHolder as adapter, View, listener and
     * JoinPoint, and the casts follow that order.
     */
    @Override
    public Object run(Object[] clasure_para) {
        Step2RecommonedAdapter.applyClickListener((Step2RecommonedAdapter) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
