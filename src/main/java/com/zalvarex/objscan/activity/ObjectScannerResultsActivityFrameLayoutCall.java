package com.zalvarex.objscan.activity;

import android.view.View;
import android.widget.FrameLayout;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ObjectScannerResultsActivityFrameLayoutCall extends AroundClosure {


    public ObjectScannerResultsActivityFrameLayoutCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Always yields null. The four captured slots (activity, FrameLayout, listener,
        // join point) are read in this order.
        ObjectScannerResultsActivity.bindFrameClick((ObjectScannerResultsActivity) state[0], (FrameLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
