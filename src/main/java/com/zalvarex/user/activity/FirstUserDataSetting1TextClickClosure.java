/*
 * AspectJ around-closure that forwards a captured TextView click binding to
 * FirstUserDataSetting1Activity.bindTextViewClick.
 */
package com.zalvarex.user.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FirstUserDataSetting1TextClickClosure extends AroundClosure
{
    public FirstUserDataSetting1TextClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // Casts the four state slots (activity, TextView, listener, join point) in that order;
        // run's own args are ignored.
        FirstUserDataSetting1Activity.bindTextViewClick((FirstUserDataSetting1Activity)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
