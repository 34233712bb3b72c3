package com.zalvarex.travel.widget.map;

import android.view.View;
import android.widget.TextView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Runs ScenicSpotClusterOverlay.setTextClickListener. state must hold the overlay, TextView, click
 * listener and JoinPoint, in that order.
 */
public class TextClickRunnable extends AroundClosure {
    public TextClickRunnable(Object[] state){
    super(state);
    }
    @Override
    public Object run(Object[] params) {

        Object[] stateArray = state;
            ((View) stateArray[1]).setOnClickListener((View.OnClickListener) stateArray[2]);

        return null;
    }
}
