package com.zalvarex.travel.item;

import android.view.View;
import com.base.library.widget.TintTexView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to OnClickInterceptor; run proceeds to ScenicLineV3DataItem.bindLeftClick with the state (ScenicLineV3DataItem, TintTexView, listener, join point).
 */
public class ScenicLineLeftClickAction extends AroundClosure {
    public ScenicLineLeftClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ScenicLineV3DataItem.bindLeftClick((ScenicLineV3DataItem) state[0], (TintTexView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
