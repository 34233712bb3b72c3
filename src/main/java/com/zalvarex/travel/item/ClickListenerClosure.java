package com.zalvarex.travel.item;

import android.view.View;
import android.widget.TextView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to OnClickInterceptor; run proceeds to ScenicOverviewTicketItem.setViewClickListener with the state (ScenicOverviewTicketItem, TextView, listener, join point).
 */
public class ClickListenerClosure extends AroundClosure {
    public ClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ScenicOverviewTicketItem.setViewClickListener((ScenicOverviewTicketItem) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
