/*
 * AspectJ around-closure for a Button click-listener assignment. run ignores its args, casts the
 * four saved state slots in order (activity, Button, listener, JoinPoint), passes them to
 * ObjectScannerImageActivity.attachCaptureButtonClick and returns null.
 */
package com.zalvarex.objscan.activity;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ButtonClickClosure extends AroundClosure {


    public ButtonClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ObjectScannerImageActivity.attachCaptureButtonClick((ObjectScannerImageActivity) state[0], (Button) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
