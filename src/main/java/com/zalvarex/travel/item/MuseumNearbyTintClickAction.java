/*
 * Around closure whose run reads item, TintTexView, click listener and join point from state slots
 * 0 to 3 and passes them to MuseumNearbyItem.bindTintTexClick. It ignores args and returns null.
 */
package com.zalvarex.travel.item;

import android.view.View;

import com.base.library.widget.TintTexView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MuseumNearbyTintClickAction extends AroundClosure {
    public MuseumNearbyTintClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object item = this.state[0];
        Object view = this.state[1];
        Object listener = this.state[2];
        MuseumNearbyItem.bindTintTexClick((MuseumNearbyItem) item, (TintTexView) view, (View.OnClickListener) listener, (JoinPoint) this.state[3]);
        return null;
    }
}
