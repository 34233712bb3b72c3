package com.zalvarex.travel.widget.map;

import android.view.View;
import android.widget.TextView;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

public class ClickBindClosureV extends AroundClosure {
    /**
     * The array order must match the casts in run.
     */
    public ClickBindClosureV(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores args and uses only the captured state. The slot order must be overlay, TextView,
        // listener, Describable, or the casts throw.
        Object[] state = this.state;
        CustomizeScenicRouteOverlay.V((CustomizeScenicRouteOverlay) state[0], (TextView) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
