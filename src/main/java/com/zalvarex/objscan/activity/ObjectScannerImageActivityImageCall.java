/*
 * AspectJ around closure: run reads four state slots as activity, ImageView, listener and join
 * point, calls ObjectScannerImageActivity.attachBackImageClick with them, never reads args, and
 * returns null.
 */
package com.zalvarex.objscan.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ObjectScannerImageActivityImageCall extends AroundClosure {


    public ObjectScannerImageActivityImageCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ObjectScannerImageActivity.attachBackImageClick((ObjectScannerImageActivity) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
