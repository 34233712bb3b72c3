/*
 * Closure whose run takes item, view, click listener and join point from state slots 0 to 3 and
 * hands them to MuseumNearbyItem.bindViewClick; it ignores args and returns null.
 */
package com.zalvarex.travel.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MuseumNearbyViewClickAction extends AroundClosure {
    public MuseumNearbyViewClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object item = this.state[0];
        Object view = this.state[1];
        Object listener = this.state[2];
        MuseumNearbyItem.bindViewClick((MuseumNearbyItem) item, (View) view, (View.OnClickListener) listener, (JoinPoint) this.state[3]);
        return null;
    }
}
