package com.zalvarex.travel.item;

import android.view.View;
import android.widget.TextView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to OnClickInterceptor; run proceeds to ScenicLineV3CustomItem.bindHourClick with the state (ScenicLineV3CustomItem, TextView, listener, join point).
 */
public class ScenicLineHourClickAction extends AroundClosure {
    public ScenicLineHourClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ScenicLineV3CustomItem.bindHourClick((ScenicLineV3CustomItem) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
