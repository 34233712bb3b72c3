package com.zalvarex.user.activity;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

// First-Time User Info Setting - Button Click Bridge
public class FirstUserDataSettingButtonClickBridge extends AroundClosure {
    public FirstUserDataSettingButtonClickBridge(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FirstUserDataSetting2Activity.attachSubmitClick(
            (FirstUserDataSetting2Activity)state[0], (Button)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
