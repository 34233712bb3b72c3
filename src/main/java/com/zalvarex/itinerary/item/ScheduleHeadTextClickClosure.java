/*
 * AspectJ around closure that, when run by the interceptor's advice, passes the stored head item,
 * TextView, listener and join point to PlanresultScheduleHead.setTextClickListener.
 */
package com.zalvarex.itinerary.item;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScheduleHeadTextClickClosure extends AroundClosure {

    public ScheduleHeadTextClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state must hold the head item, view, listener and join point in this order, or a
        // cast fails.
        PlanresultScheduleHead.setTextClickListener((PlanresultScheduleHead) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
