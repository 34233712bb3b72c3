/*
 * AspectJ around-advice closure whose run ignores its argument array and passes the four captured
 * state slots (activity, CheckBox, listener, join point) to
 * ObjectScannerActivity.bindFlashlightClick, then returns null.
 */
package com.zalvarex.objscan.activity;

import android.view.View;
import android.widget.CheckBox;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ObjectScannerActivityCheckBoxCall extends AroundClosure {


    public ObjectScannerActivityCheckBoxCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ObjectScannerActivity.bindFlashlightClick((ObjectScannerActivity) state[0], (CheckBox) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
