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
    public Object run(Object[] state)
    {
        Object[] state2 = this.state;
        // Uses the array captured at construction. Slots 0 to 3 are activity, view, listener, join
        // point.
        InstructionsActivity.bindViewClick((InstructionsActivity)state2[0], (View)state2[1], (View.OnClickListener)state2[2], (JoinPoint)state2[3]);
        return null;
    }
}
