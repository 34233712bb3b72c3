/*
 * Closure whose run casts four captured slots (activity, ImageView, listener, join point) and
 * forwards them to ObjectScannerResultsActivity.bindImageClick, returning null. Slot order must
 * match these casts.
 */
package com.zalvarex.objscan.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ObjectScannerResultsActivityImageCall extends AroundClosure {


    public ObjectScannerResultsActivityImageCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ObjectScannerResultsActivity.bindImageClick((ObjectScannerResultsActivity) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
