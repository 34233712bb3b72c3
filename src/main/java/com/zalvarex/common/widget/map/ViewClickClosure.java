/*
 * Closure handed to OnClickInterceptor's around advice; running it performs the deferred
 * setOnClickListener call on the info window's close button.
 */
package com.zalvarex.common.widget.map;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ 闭包：执行被拦截的 setOnClickListener 调用
 */
public class ViewClickClosure extends AroundClosure {

    public ViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores args and uses only the captured state, which must hold adapter, view, listener
        // and join point in that order, as buildInfoWindow builds it.
        ClusterInfoWindowAdapter.setViewClickListener((ClusterInfoWindowAdapter) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
