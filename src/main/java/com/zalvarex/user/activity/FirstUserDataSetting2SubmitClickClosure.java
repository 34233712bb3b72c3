/*
 * An AspectJ around-closure whose run ignores its argument and passes the four captured state
 * slots to FirstUserDataSetting2Activity.attachSubmitClick, returning null.
 */
package com.zalvarex.user.activity;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

// First-time user info setting - submit click closure
public class FirstUserDataSetting2SubmitClickClosure extends AroundClosure {
    public FirstUserDataSetting2SubmitClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The casts need the slots in the order activity, Button, listener, join point, or a
        // ClassCastException is thrown.
        FirstUserDataSetting2Activity.attachSubmitClick(
            (FirstUserDataSetting2Activity)state[0], (Button)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
