/*
 * Around-closure for the hotel row's add icon. When the click interceptor proceeds, run unpacks
 * the row, the ImageView, the listener and the join point from state, in the order bindHolder
 * packed them, and calls setImageClickListener.
 */
package com.zalvarex.itinerary.item;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;

public class HotelItemAddClickClosure extends AroundClosure {

    public HotelItemAddClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PlanresultScheduleChildHotelItem.setImageClickListener((PlanresultScheduleChildHotelItem) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
