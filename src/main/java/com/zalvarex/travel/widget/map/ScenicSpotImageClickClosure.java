package com.zalvarex.travel.widget.map;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Runs the setOnClickListener call on ScenicSpotClusterOverlay's ImageView. state must hold the overlay, ImageView,
 * click listener and JoinPoint, in that order.
 */
public class ScenicSpotImageClickClosure extends AroundClosure {
    public ScenicSpotImageClickClosure(Object[] state){
    super(state);
    }
    @Override
    public Object run(Object[] params) {
            ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);

        return null;
    }
}
