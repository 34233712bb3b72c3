/*
 * AspectJ around-closure that forwards a captured TextView click binding to
 * LoginActivity.bindSmsClick.
 */
package com.zalvarex.user.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginTextClickClosure extends AroundClosure
{
    public LoginTextClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // State order: activity, TextView, listener, join point; a wrong type throws
        // ClassCastException.
        LoginActivity.bindSmsClick((LoginActivity)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
