package com.zalvarex.travel.helper;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state array must hold, in order, the ScenicActivityCheckInHelper, TintImageView, listener
 * and JoinPoint, or the casts throw.
 */
public class CheckInTintImageBinder extends AroundClosure {
    public CheckInTintImageBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
