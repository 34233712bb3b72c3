/*
 * AspectJ around closure that, when run by the interceptor's advice, passes the stored head item,
 * ImageView, listener and join point to PlanresultScheduleHead.setImageClickListener.
 */
package com.zalvarex.itinerary.item;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScheduleHeadImageClickClosure extends AroundClosure {

    public ScheduleHeadImageClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state must hold the head item, view, listener and join point in this order, or a
        // cast fails.
        PlanresultScheduleHead.setImageClickListener((PlanresultScheduleHead) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
