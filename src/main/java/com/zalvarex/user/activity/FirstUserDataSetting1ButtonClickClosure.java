/*
 * AspectJ around-closure that forwards a captured Button click binding to
 * FirstUserDataSetting1Activity.bindButtonClick.
 */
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
    public Object run(Object[] args)
    {
        // State needs four entries in order: activity, Button, listener, join point; fewer entries
        // or a wrong type throws.
        FirstUserDataSetting1Activity.bindButtonClick((FirstUserDataSetting1Activity)state[0], (Button)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
