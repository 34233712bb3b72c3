/*
 * AspectJ around-closure for the info window's photo: when run, it unpacks overlay, image view,
 * listener and join point from its state array and calls setImageClickListener to attach the
 * listener.
 */
package com.zalvarex.travel.widget.map;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ImageViewClickClosure extends AroundClosure {
    public ImageViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PoiClusterOverlay.setImageClickListener((PoiClusterOverlay) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
