/*
 * Stores the arguments of MuseumCameraActivity.bindBackClick so around advice can proceed by
 * calling run on this closure.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumCameraImageClickClosure extends AroundClosure {
    public MuseumCameraImageClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // run ignores its args parameter and rebuilds the call only from state slots 0 through 3.
        MuseumCameraActivity.bindBackClick((MuseumCameraActivity) this.state[0], (ImageView) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
