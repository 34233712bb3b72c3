package com.zalvarex.user.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

// First-Time User Info Setting - Text Click Bridge
public class FirstUserDataSettingTextClickBridge extends AroundClosure {
    public FirstUserDataSettingTextClickBridge(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocationCheckCallback.attachRetryClick(
            (LocationCheckCallback)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
