package com.zalvarex.user.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InvitationCodeImageClickClosure extends AroundClosure
{
    public InvitationCodeImageClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] state)
    {
        Object[] state2 = this.state;
        // The parameter is ignored. Slots 0 to 3 of the constructor array must be activity, image
        // view, listener, join point.
        InvitationCodeActivity.bindImageClick((InvitationCodeActivity)state2[0], (ImageView)state2[1], (View.OnClickListener)state2[2], (JoinPoint)state2[3]);
        return null;
    }
}
