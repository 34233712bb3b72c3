package com.zalvarex.user.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

// VIP Exchange - Image Click Bridge
public class VipExchangeImageClickBridge extends AroundClosure {
    public VipExchangeImageClickBridge(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VipExchangeActivity.bindClearClick(
            (VipExchangeActivity)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
