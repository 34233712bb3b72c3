/*
 * AspectJ around-closure for an ImageView click-listener assignment. run ignores its args, casts
 * state slots 0 to 3 as activity, ImageView, listener and JoinPoint, and hands them to
 * ObjectScannerImageActivity.attachGalleryImageClick. A different slot order fails with
 * ClassCastException.
 */
package com.zalvarex.objscan.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ImageScannerClickClosure extends AroundClosure {

    public ImageScannerClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ObjectScannerImageActivity.attachGalleryImageClick(
                (ObjectScannerImageActivity) state[0],
                (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }

}
