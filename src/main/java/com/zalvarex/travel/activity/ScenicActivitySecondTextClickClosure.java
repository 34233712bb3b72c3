/*
 * AroundClosure that carries a ScenicActivity.bindTextClickE call until AspectJ around advice
 * proceeds through run.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ScenicActivitySecondTextClickClosure extends AroundClosure {
    public ScenicActivitySecondTextClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // Casts by position; a reordered or mistyped state array throws ClassCastException here.
        ScenicActivity.bindTextClickE((ScenicActivity) this.state[0], (TextView) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
