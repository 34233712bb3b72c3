/*
 * Closure for around advice that replays an intercepted setOnClickListener call by unpacking the
 * view and listener from its state array.
 */
package com.zalvarex.travel.widget.map;

import android.view.View;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * 环绕通知的闭包：执行被拦截的 setOnClickListener 调用本体。
 */
public class ViewClickClosure extends AroundClosure {
    public ViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slots 0 and 3 are read but unused; only the view and listener perform the call.
        ScenicInfoWindowAdapter outer = (ScenicInfoWindowAdapter) state[0];
        View v = (View) state[1];
        View.OnClickListener l = (View.OnClickListener) state[2];
        JoinPoint jp = (JoinPoint) state[3];
        v.setOnClickListener(l);
        return null;
    }
}
