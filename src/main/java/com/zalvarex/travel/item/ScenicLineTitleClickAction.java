package com.zalvarex.travel.item;

import android.view.View;
import android.widget.LinearLayout;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to OnClickInterceptor; run proceeds to ScenicLineV3DataItem.bindTitleClick with the state (ScenicLineV3DataItem, LinearLayout, listener, join point).
 */
public class ScenicLineTitleClickAction extends AroundClosure {
    public ScenicLineTitleClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ScenicLineV3DataItem.bindTitleClick((ScenicLineV3DataItem) state[0], (LinearLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
