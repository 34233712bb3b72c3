/*
 * AspectJ around-closure that forwards a captured Button click binding to
 * FeedbackActivity.bindButtonClick.
 */
package com.zalvarex.user.activity;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedbackButtonClickClosure extends AroundClosure
{
    public FeedbackButtonClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // State slots are fixed: activity, Button, listener, join point; a wrong type throws
        // ClassCastException.
        FeedbackActivity.bindButtonClick((FeedbackActivity)state[0], (Button)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
