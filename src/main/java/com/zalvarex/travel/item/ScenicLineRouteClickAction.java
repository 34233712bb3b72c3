package com.zalvarex.travel.item;

import android.view.View;
import android.widget.TextView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to OnClickInterceptor; run proceeds to ScenicLineV3DataItem.bindRouteClick with the state (ScenicLineV3DataItem, TextView, listener, join point).
 */
public class ScenicLineRouteClickAction extends AroundClosure {
    public ScenicLineRouteClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ScenicLineV3DataItem.bindRouteClick((ScenicLineV3DataItem) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
