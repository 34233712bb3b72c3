/*
 * AroundClosure through which around advice proceeds with MuseumHallMapActivity.bindMoreToolsClick
 * and its four captured arguments.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumHallMapTextClickClosure extends AroundClosure {
    public MuseumHallMapTextClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // Order is activity, TextView, listener, join point; run returns null regardless of the
        // call.
        MuseumHallMapActivity.bindMoreToolsClick((MuseumHallMapActivity) this.state[0], (TextView) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
