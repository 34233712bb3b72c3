/*
 * AspectJ around-closure for an ImageView click-listener assignment. run ignores its args, casts
 * state slots 0 to 3 as activity, ImageView, listener and JoinPoint, and passes them to
 * ObjectScannerActivity.bindHelpClick, returning null.
 */
package com.zalvarex.objscan.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ScannerImageClickClosure extends AroundClosure {

    public ScannerImageClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ObjectScannerActivity.bindHelpClick((ObjectScannerActivity) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
