package com.zalvarex.travel.widget.map;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Runs ScenicSpotClusterOverlay.setImageClickListener. state must hold the overlay, ImageView,
 * click listener and JoinPoint, in that order.
 */
public class ImageClickRunnable extends AroundClosure {
    public ImageClickRunnable(Object[] state){
    super(state);
    }
    @Override
    public Object run(Object[] params) {

        Object[] stateArray = state;
            ((View) stateArray[1]).setOnClickListener((View.OnClickListener) stateArray[2]);

        return null;
    }
}
