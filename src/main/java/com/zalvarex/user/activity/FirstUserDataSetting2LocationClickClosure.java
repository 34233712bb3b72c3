/*
 * AspectJ around-closure that passes a captured TextView click binding on to
 * FirstUserDataSetting2Activity.attachLocationClick.
 */
package com.zalvarex.user.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FirstUserDataSetting2LocationClickClosure extends AroundClosure
{
    public FirstUserDataSetting2LocationClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // State order is activity, TextView, listener, join point; mismatched types throw
        // ClassCastException before the call.
        FirstUserDataSetting2Activity.attachLocationClick((FirstUserDataSetting2Activity)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
