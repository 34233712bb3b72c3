package com.zalvarex.itinerary.helper;

import android.view.View;
import android.widget.LinearLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for the "add to my itineraries" button of ItineraryPlaneUIHelper; state holds helper, view, listener and join
 * point. Running it performs the original setOnClickListener call.
 */
public class AddClickClosure extends AroundClosure {
    public AddClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ItineraryPlaneUIHelper.setAddClickListener((ItineraryPlaneUIHelper) state[0], (LinearLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
