/*
 * Closure that lets around advice proceed, replaying AudioStyleActivity.bindViewClick from the
 * captured state array.
 */
package com.zalvarex.travel.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class AudioStyleViewClickClosure extends AroundClosure {
    public AudioStyleViewClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // Slots 0 to 3 are activity, view, listener and join point; the return value is always
        // null.
        AudioStyleActivity.bindViewClick((AudioStyleActivity) this.state[0], (View) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
