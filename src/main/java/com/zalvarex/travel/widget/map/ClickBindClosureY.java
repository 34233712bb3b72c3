package com.zalvarex.travel.widget.map;

import android.view.View;

import com.base.library.widget.TintTexView;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

public class ClickBindClosureY extends AroundClosure {
    /**
     * The array order must match the casts in run.
     */
    public ClickBindClosureY(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores args and uses only the captured state. The slot order must be overlay,
        // TintTexView, listener, Describable, or the casts throw.
        Object[] state = this.state;
        CustomizeScenicRouteOverlay.Y((CustomizeScenicRouteOverlay) state[0], (TintTexView) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
