/*
 * Closure whose run forwards captured state (activity, LinearLayout, listener, join point, in that
 * order) to ObjectScannerActivity.bindCaptureClick and returns null. A different slot order fails
 * the casts.
 */
package com.zalvarex.objscan.activity;

import android.view.View;
import android.widget.LinearLayout;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ObjectScannerActivityLinearLayoutCall extends AroundClosure {


    public ObjectScannerActivityLinearLayoutCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ObjectScannerActivity.bindCaptureClick((ObjectScannerActivity) state[0], (LinearLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
