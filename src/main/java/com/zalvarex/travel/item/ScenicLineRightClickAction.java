package com.zalvarex.travel.item;

import android.view.View;
import com.base.library.widget.TintTexView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to OnClickInterceptor; run proceeds to ScenicLineV3DataItem.bindRightClick with the state (ScenicLineV3DataItem, TintTexView, listener, join point).
 */
public class ScenicLineRightClickAction extends AroundClosure {
    public ScenicLineRightClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ScenicLineV3DataItem.bindRightClick((ScenicLineV3DataItem) state[0], (TintTexView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
