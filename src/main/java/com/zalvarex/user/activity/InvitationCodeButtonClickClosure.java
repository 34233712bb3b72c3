/*
 * AspectJ around-closure forwarding a captured Button click binding to
 * InvitationCodeActivity.bindButtonClick.
 */
package com.zalvarex.user.activity;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InvitationCodeButtonClickClosure extends AroundClosure
{
    public InvitationCodeButtonClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // Expects state as activity, Button, listener, join point; other types throw
        // ClassCastException.
        InvitationCodeActivity.bindButtonClick((InvitationCodeActivity)state[0], (Button)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
