/*
 * An AspectJ around-closure whose run ignores its argument and passes the four captured state
 * slots to VipExchangeActivity.bindSendClick, returning null.
 */
package com.zalvarex.user.activity;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

// VIP exchange - send click closure
public class VipExchangeSendClickClosure extends AroundClosure {
    public VipExchangeSendClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order must be activity, Button, listener, join point to match these casts.
        VipExchangeActivity.bindSendClick(
            (VipExchangeActivity)state[0], (Button)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
