/*
 * Wraps Step2LocationSeletedAdapter.applyImageClickListener, which attaches the listener to a
 * row's delete icon, in an AspectJ AroundClosure for OnClickInterceptor.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original setOnClickListener call for OnClickInterceptor
public class Step2LocationImageClickClosure extends AroundClosure {

    public Step2LocationImageClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Ignores its argument; state is built in onBindViewHolder as adapter, ImageView, listener and
     * JoinPoint, and the casts follow that order.
     */
    @Override
    public Object run(Object[] clasure_para) {
        Step2LocationSeletedAdapter.applyImageClickListener((Step2LocationSeletedAdapter) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
