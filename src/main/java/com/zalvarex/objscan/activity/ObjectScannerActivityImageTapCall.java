package com.zalvarex.objscan.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ObjectScannerActivityImageTapCall extends AroundClosure {


    public ObjectScannerActivityImageTapCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Forwards to bindAlbumClick. State order is activity, ImageView, listener, join point,
        // and args is never read.
        ObjectScannerActivity.bindAlbumClick((ObjectScannerActivity) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
