package com.zalvarex.user.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingTextClickClosure extends AroundClosure
{
    public SettingTextClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] state)
    {
        Object[] state2 = this.state;
        // Uses the array captured at construction. Slots 0 to 3 are activity, text view, listener,
        // join point.
        SettingActivity.setViewClickListener((SettingActivity)state2[0], (TextView)state2[1], (View.OnClickListener)state2[2], (JoinPoint)state2[3]);
        return null;
    }
}
