/*
 * Around-closure for a schedule child title's add action. When the click interceptor proceeds, run
 * unpacks the item, the TextView, the listener and the join point from state, in that order, and
 * calls ScheduleChildTitleItem.applyClickListener.
 */
package com.zalvarex.itinerary.item;

import android.view.View;
import android.widget.TextView;

import org.aspectj.runtime.internal.AroundClosure;

public class ScheduleChildTitleAddClickClosure extends AroundClosure {

    public ScheduleChildTitleAddClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ScheduleChildTitleItem.applyClickListener((ScheduleChildTitleItem) state[0], (TextView) state[1], (View.OnClickListener) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
