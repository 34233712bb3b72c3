/*
 * An AspectJ around-closure whose run ignores its argument and passes the four captured state
 * slots to LocationCheckCallback.attachRetryClick, returning null.
 */
package com.zalvarex.user.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

// First-time user info setting - location check retry click closure
public class FirstUserDataSetting2RetryClickClosure extends AroundClosure {
    public FirstUserDataSetting2RetryClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 must be a LocationCheckCallback, not the activity, followed by the TextView,
        // listener and join point.
        LocationCheckCallback.attachRetryClick(
            (LocationCheckCallback)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
