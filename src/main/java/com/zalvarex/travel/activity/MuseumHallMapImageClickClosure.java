/*
 * AroundClosure that replays MuseumHallMapActivity.bindBackClick from captured arguments when
 * around advice proceeds.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumHallMapImageClickClosure extends AroundClosure {
    public MuseumHallMapImageClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // Positional casts require activity, ImageView, listener, join point in that order; null
        // is returned.
        MuseumHallMapActivity.bindBackClick((MuseumHallMapActivity) this.state[0], (ImageView) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
