/*
 * Around-closure for the hotel row's root view. When the interceptor proceeds, run unpacks the
 * row, the view, the listener and the join point from state, in bindHolder's packing order, and
 * calls setViewClickListener.
 */
package com.zalvarex.itinerary.item;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class HotelItemRootClickClosure extends AroundClosure {

    public HotelItemRootClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PlanresultScheduleChildHotelItem.setViewClickListener((PlanresultScheduleChildHotelItem) state[0], (View) state[1], (View.OnClickListener) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
