/*
 * AspectJ around-closure forwarding a captured ImageView click binding to
 * InvitationCodeActivity.bindImageClick.
 */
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
    public Object run(Object[] args)
    {
        // State slot 1 must be an ImageView; the other slots are the activity, listener and join
        // point, in that order.
        InvitationCodeActivity.bindImageClick((InvitationCodeActivity)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
