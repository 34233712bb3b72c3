/*
 * An AspectJ around-closure whose run ignores its argument and passes the four captured state
 * slots to FirstUserDataSetting2Activity.attachAvatarClick, returning null.
 */
package com.zalvarex.user.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

// First-time user info setting - avatar click closure
public class FirstUserDataSetting2AvatarClickClosure extends AroundClosure {
    public FirstUserDataSetting2AvatarClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The casts need the slots in the order activity, ImageView, listener, join point, or a
        // ClassCastException is thrown.
        FirstUserDataSetting2Activity.attachAvatarClick(
            (FirstUserDataSetting2Activity)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
