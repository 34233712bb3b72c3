package com.zalvarex.objscan.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ObjectScannerActivityImageClickCall extends AroundClosure {


    public ObjectScannerActivityImageClickCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State slots are fixed: activity, ImageView, listener, join point. A different order
        // fails these casts at run time.
        ObjectScannerActivity.bindBackClick((ObjectScannerActivity) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
