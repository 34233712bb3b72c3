/*
 * Replays ScenicActivity.bindTextClickD when around advice proceeds, taking its arguments from the
 * captured closure state.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ScenicActivityFirstTextClickClosure extends AroundClosure {
    public ScenicActivityFirstTextClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // Expects activity, TextView, listener and join point in slots 0 to 3; args is ignored.
        ScenicActivity.bindTextClickD((ScenicActivity) this.state[0], (TextView) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
