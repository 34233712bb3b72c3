/*
 * An AspectJ around-closure whose run ignores its argument and passes the four captured state
 * slots to VipExchangeActivity.bindClearClick, returning null.
 */
package com.zalvarex.user.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

// VIP exchange - clear click closure
public class VipExchangeClearClickClosure extends AroundClosure {
    public VipExchangeClearClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order must be activity, ImageView, listener, join point to match these casts.
        VipExchangeActivity.bindClearClick(
            (VipExchangeActivity)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
