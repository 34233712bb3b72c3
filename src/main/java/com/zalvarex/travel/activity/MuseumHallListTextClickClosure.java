/*
 * Holds the arguments of MuseumHallListActivity.attachTextClick so around advice can proceed later
 * by invoking run.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumHallListTextClickClosure extends AroundClosure {
    public MuseumHallListTextClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // Slots 0 to 3 hold activity, TextView, listener and join point; args is never read.
        MuseumHallListActivity.attachTextClick((MuseumHallListActivity) this.state[0], (TextView) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
