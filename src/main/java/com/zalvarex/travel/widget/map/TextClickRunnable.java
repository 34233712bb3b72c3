package com.zalvarex.travel.widget.map;

import android.view.View;
import android.widget.TextView;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs ScenicSpotClusterOverlay.setTextClickListener. state must hold the overlay, TextView, click
 * listener and Describable, in that order.
 */
public class TextClickRunnable extends AroundClosure {
    public TextClickRunnable(Object[] state){
    super(state);
    }
    @Override
    public Object run(Object[] params) {

        Object[] stateArray = (Object[])state;
            ScenicSpotClusterOverlay.setTextClickListener((ScenicSpotClusterOverlay) stateArray[0],(TextView) stateArray[1], (View.OnClickListener) stateArray[2],(Describable)stateArray[3]);

        return null;
    }
}
