package com.zalvarex.travel.widget.map;

import android.view.View;
import android.widget.ImageView;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs ScenicSpotClusterOverlay.setImageClickListener. state must hold the overlay, ImageView,
 * click listener and Describable, in that order.
 */
public class ImageClickRunnable extends AroundClosure {
    public ImageClickRunnable(Object[] state){
    super(state);
    }
    @Override
    public Object run(Object[] params) {

        Object[] stateArray = (Object[])state;
            ScenicSpotClusterOverlay.setImageClickListener((ScenicSpotClusterOverlay) stateArray[0],(ImageView) stateArray[1], (View.OnClickListener) stateArray[2],(Describable)stateArray[3]);

        return null;
    }
}
