/*
 * Closure given to OnClickInterceptor for the nearby-spot details toggle; run installs the
 * listener on the CheckedTextView from state indexes 0 to 3 and ignores its args.
 */
package com.zalvarex.travel.component;

import android.view.View;
import android.widget.CheckedTextView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class NearbyScenicRemindClickAdvice extends AroundClosure {


    public NearbyScenicRemindClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        NearbyScenicRemindComponent.applyRemindClickListener((NearbyScenicRemindComponent) state[0], (CheckedTextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
