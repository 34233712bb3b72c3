/*
 * AspectJ around-closure forwarding a captured TextView click binding to
 * SettingActivity.setViewClickListener.
 */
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
    public Object run(Object[] args)
    {
        // State order: activity, TextView, listener, join point; mismatched types throw on the
        // cast.
        SettingActivity.setViewClickListener((SettingActivity)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
