package com.zalvarex.travel.widget.map;

import android.view.View;
import android.widget.TextView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Runs the setOnClickListener call on ScenicSpotClusterOverlay's TextView. state must hold the overlay, TextView, click
 * listener and JoinPoint, in that order.
 */
public class ScenicSpotTextClickClosure extends AroundClosure {
    public ScenicSpotTextClickClosure(Object[] state){
    super(state);
    }
    @Override
    public Object run(Object[] params) {
            ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);

        return null;
    }
}
