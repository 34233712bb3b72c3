/*
 * Defers a MuseumActivity.Adapter.bindTintClick call inside an AspectJ AroundClosure, replayed
 * when advice invokes run with the captured state.
 */
package com.zalvarex.travel.activity;

import android.view.View;

import com.base.library.widget.TintTexView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumAdapterTintTextClickClosure extends AroundClosure {
    public MuseumAdapterTintTextClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // state[1] must be a TintTexView here; the adapter, listener and join point fill the other
        // slots.
        MuseumActivity.Adapter.bindTintClick((MuseumActivity.Adapter) this.state[0], (TintTexView) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
