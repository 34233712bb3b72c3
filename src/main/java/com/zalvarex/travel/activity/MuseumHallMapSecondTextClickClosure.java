/*
 * Replays MuseumHallMapActivity.bindFloorListClick for around advice, using the arguments stored
 * in the closure state.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumHallMapSecondTextClickClosure extends AroundClosure {
    public MuseumHallMapSecondTextClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // A state array with the wrong types or order fails at these casts before the call.
        MuseumHallMapActivity.bindFloorListClick((MuseumHallMapActivity) this.state[0], (TextView) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
