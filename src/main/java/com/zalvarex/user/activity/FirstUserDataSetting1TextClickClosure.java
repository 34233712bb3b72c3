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
    public Object run(Object[] state)
    {
        Object[] state2 = this.state;
        // The parameter is ignored. Slots 0 to 3 of the constructor array must be activity, text
        // view, listener and join point, in that order.
        FirstUserDataSetting1Activity.bindTextViewClick((FirstUserDataSetting1Activity)state2[0], (TextView)state2[1], (View.OnClickListener)state2[2], (JoinPoint)state2[3]);
        return null;
    }
}
