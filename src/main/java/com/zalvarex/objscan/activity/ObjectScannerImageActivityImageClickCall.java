/*
 * Replays a captured call through AspectJ around advice: run casts slots activity, ImageView,
 * listener and join point, passes them to ObjectScannerImageActivity.attachHelpImageClick, and
 * always returns null.
 */
package com.zalvarex.objscan.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ObjectScannerImageActivityImageClickCall extends AroundClosure {


    public ObjectScannerImageActivityImageClickCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ObjectScannerImageActivity.attachHelpImageClick((ObjectScannerImageActivity) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
