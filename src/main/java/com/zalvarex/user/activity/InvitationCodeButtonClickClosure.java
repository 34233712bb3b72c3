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
    public Object run(Object[] state)
    {
        Object[] state2 = this.state;
        // The parameter is ignored. Slots 0 to 3 of the constructor array must be activity,
        // button, listener, join point.
        InvitationCodeActivity.bindButtonClick((InvitationCodeActivity)state2[0], (Button)state2[1], (View.OnClickListener)state2[2], (JoinPoint)state2[3]);
        return null;
    }
}
