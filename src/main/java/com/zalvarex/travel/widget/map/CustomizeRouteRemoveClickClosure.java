package com.zalvarex.travel.widget.map;

import android.view.View;

import com.base.library.widget.TintTexView;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CustomizeRouteRemoveClickClosure extends AroundClosure {
    /**
     * The array order must match the casts in run.
     */
    public CustomizeRouteRemoveClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores args and uses only the captured state. The slot order must be overlay,
        // TintTexView, listener, JoinPoint, or the casts throw.
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
