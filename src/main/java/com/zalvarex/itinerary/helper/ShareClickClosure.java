package com.zalvarex.itinerary.helper;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for the share icon of ItineraryPlaneUIHelper; state holds helper, view, listener and join
 * point. Running it performs the original setOnClickListener call.
 */
public class ShareClickClosure extends AroundClosure {
    public ShareClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ItineraryPlaneUIHelper.setShareClickListener((ItineraryPlaneUIHelper) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
