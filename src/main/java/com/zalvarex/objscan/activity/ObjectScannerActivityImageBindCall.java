/*
 * Around-advice closure that replays the captured call: run casts state slots activity, ImageView,
 * listener and join point, hands them to ObjectScannerActivity.bindImageClick, ignores args and
 * returns null.
 */
package com.zalvarex.objscan.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ObjectScannerActivityImageBindCall extends AroundClosure {


    public ObjectScannerActivityImageBindCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ObjectScannerActivity.bindImageClick((ObjectScannerActivity) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
