/*
 * Wraps Step2LocationSeletedAdapter.applyTextClickListener, which attaches the listener to a row's
 * title, in an AspectJ AroundClosure for OnClickInterceptor.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original setOnClickListener call for OnClickInterceptor
public class Step2LocationTextClickClosure extends AroundClosure {

    public Step2LocationTextClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Ignores its argument; state comes from onBindViewHolder as adapter, TextView, listener and
     * JoinPoint, and the casts follow that order.
     */
    @Override
    public Object run(Object[] clasure_para) {
        Step2LocationSeletedAdapter.applyTextClickListener((Step2LocationSeletedAdapter) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
