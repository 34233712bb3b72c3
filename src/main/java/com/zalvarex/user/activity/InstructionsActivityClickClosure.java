/*
 * AspectJ around-closure that forwards a captured click binding on a plain View to
 * InstructionsActivity.bindViewClick.
 */
package com.zalvarex.user.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InstructionsActivityClickClosure extends AroundClosure
{
    public InstructionsActivityClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // State order: activity, View, listener, join point; run's args are unused.
        InstructionsActivity.bindViewClick((InstructionsActivity)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
