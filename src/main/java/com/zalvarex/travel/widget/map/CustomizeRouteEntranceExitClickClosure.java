package com.zalvarex.travel.widget.map;

import android.view.View;
import android.widget.TextView;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CustomizeRouteEntranceExitClickClosure extends AroundClosure {
    /**
     * The array order must match the casts in run.
     */
    public CustomizeRouteEntranceExitClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores args and uses only the captured state. The slot order must be overlay, TextView,
        // listener, JoinPoint, or the casts throw.
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
