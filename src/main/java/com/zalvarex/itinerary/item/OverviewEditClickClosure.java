package com.zalvarex.itinerary.item;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure for the overview delete button; run passes the stored item, TextView,
 * listener and join point to OverviewEditItem.applyClickListener.
 */
public class OverviewEditClickClosure extends AroundClosure {

    public OverviewEditClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The casts rely on the state order built in OverviewEditItem.bindHolder.
        OverviewEditItem.applyClickListener((OverviewEditItem) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
