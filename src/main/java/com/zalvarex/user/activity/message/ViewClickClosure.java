package com.zalvarex.user.activity.message;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Sets the item click listener for MessageActivity.bindItem through the click interceptor. state must be
 * {activity, item view, listener, join point}.
 */
public class ViewClickClosure extends AroundClosure {

    public ViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        MessageActivity.applyClickListener((MessageActivity) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
