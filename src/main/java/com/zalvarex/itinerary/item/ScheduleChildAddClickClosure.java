package com.zalvarex.itinerary.item;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure for the add-place button; run passes the stored item, TextView, listener
 * and join point to ScheduleChildAddItem.applyClickListener.
 */
public class ScheduleChildAddClickClosure extends AroundClosure {

    public ScheduleChildAddClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The casts rely on the state order built in ScheduleChildAddItem.bindHolder.
        ScheduleChildAddItem.applyClickListener((ScheduleChildAddItem) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
