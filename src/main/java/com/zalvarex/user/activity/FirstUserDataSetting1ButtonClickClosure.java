package com.zalvarex.user.activity;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FirstUserDataSetting1ButtonClickClosure extends AroundClosure
{
    public FirstUserDataSetting1ButtonClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] state)
    {
        Object[] state2 = this.state;
        // The parameter is ignored. Slots 0 to 3 of the constructor array must be activity,
        // button, listener and join point, in that order.
        FirstUserDataSetting1Activity.bindButtonClick((FirstUserDataSetting1Activity)state2[0], (Button)state2[1], (View.OnClickListener)state2[2], (JoinPoint)state2[3]);
        return null;
    }
}
