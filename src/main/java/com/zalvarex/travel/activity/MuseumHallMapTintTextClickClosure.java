/*
 * Captures a MuseumHallMapActivity.bindRefreshClick call in an AspectJ AroundClosure so around
 * advice can proceed with it later via run.
 */
package com.zalvarex.travel.activity;

import android.view.View;

import com.base.library.widget.TintTexView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumHallMapTintTextClickClosure extends AroundClosure {
    public MuseumHallMapTintTextClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // state[1] must be a TintTexView; the other slots hold activity, listener and join point.
        MuseumHallMapActivity.bindRefreshClick((MuseumHallMapActivity) this.state[0], (TintTexView) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
