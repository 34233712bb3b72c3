/*
 * AspectJ around-closure forwarding a captured TextView click binding to
 * PrivacySettingActivity.aspectSetClickListener4.
 */
package com.zalvarex.user.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrivacySettingTextClickClosure4 extends AroundClosure
{
    public PrivacySettingTextClickClosure4(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // State order is activity, TextView, listener, join point; fewer than four entries throws
        // ArrayIndexOutOfBoundsException.
        PrivacySettingActivity.aspectSetClickListener4((PrivacySettingActivity)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
