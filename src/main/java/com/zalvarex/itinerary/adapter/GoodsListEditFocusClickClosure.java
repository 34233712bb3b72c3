/*
 * Keeps the arguments for GoodsListAdapter.setEditFocusClickListener in an AspectJ AroundClosure,
 * so OnClickInterceptor can invoke that call on proceeding.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;
import android.widget.EditText;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original setOnClickListener call for OnClickInterceptor
public class GoodsListEditFocusClickClosure extends AroundClosure {
    public GoodsListEditFocusClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Uses only state, in the order adapter, EditText, listener, JoinPoint; a mismatched slot
     * throws ClassCastException, and the result is null.
     */
    @Override
    public Object run(Object[] clasure_para) {
        GoodsListAdapter.setEditFocusClickListener((GoodsListAdapter) state[0], (EditText) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
