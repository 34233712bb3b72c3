package com.zalvarex.travel.item;

import android.view.View;
import android.widget.LinearLayout;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to OnClickInterceptor; run proceeds to ScenicLineV3CustomItem.bindToggleClick with the state (ScenicLineV3CustomItem, LinearLayout, listener, join point).
 */
public class ScenicLineToggleClickAction extends AroundClosure {
    public ScenicLineToggleClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ScenicLineV3CustomItem.bindToggleClick((ScenicLineV3CustomItem) state[0], (LinearLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
