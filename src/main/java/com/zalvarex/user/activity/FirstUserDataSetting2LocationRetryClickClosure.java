/*
 * AspectJ around-closure that forwards a captured TextView click binding to
 * AmapLocationCallback.attachLocationRetryClick.
 */
package com.zalvarex.user.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FirstUserDataSetting2LocationRetryClickClosure extends AroundClosure
{
    public FirstUserDataSetting2LocationRetryClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // Slot 0 is cast to AmapLocationCallback, not to an activity, so the state must be built
        // with that callback first.
        AmapLocationCallback.attachLocationRetryClick((AmapLocationCallback)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
