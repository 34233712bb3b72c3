/*
 * AroundClosure through which around advice proceeds with MuseumCameraActivity.bindReTakeClick,
 * using four arguments captured at construction.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumCameraButtonClickClosure extends AroundClosure {
    public MuseumCameraButtonClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // Positional casts: activity, Button, listener, join point; the call's outcome is dropped
        // and null returned.
        MuseumCameraActivity.bindReTakeClick((MuseumCameraActivity) this.state[0], (Button) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
