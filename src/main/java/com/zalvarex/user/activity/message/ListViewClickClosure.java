package com.zalvarex.user.activity.message;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Sets the item click listener for MessageListActivity.bindItem through the click interceptor. state must be
 * {activity, item view, listener, join point}.
 */
public class ListViewClickClosure extends AroundClosure {

    public ListViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        MessageListActivity.applyClickListener((MessageListActivity) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
