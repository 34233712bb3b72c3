/*
 * An AspectJ around-closure whose run ignores its argument and passes the four captured state
 * slots to FirstUserDataSetting2Activity.attachTipClick, returning null.
 */
package com.zalvarex.user.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

// First-time user info setting - tip click closure
public class FirstUserDataSetting2TipClickClosure extends AroundClosure {
    public FirstUserDataSetting2TipClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The casts need the slots in the order activity, TextView, listener, join point, or a
        // ClassCastException is thrown.
        FirstUserDataSetting2Activity.attachTipClick(
            (FirstUserDataSetting2Activity)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
