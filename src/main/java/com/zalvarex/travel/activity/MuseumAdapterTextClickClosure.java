/*
 * AroundClosure holding the arguments of MuseumActivity.Adapter.bindTextClickHeader so around
 * advice can proceed by calling run.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumAdapterTextClickClosure extends AroundClosure {
    public MuseumAdapterTextClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // Each state slot is cast to its fixed type; a mismatched array throws before the call
        // happens.
        MuseumActivity.Adapter.bindTextClickHeader((MuseumActivity.Adapter) this.state[0], (TextView) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
