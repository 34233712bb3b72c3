/*
 * Replays MuseumCameraActivity.bindLayoutClick when AspectJ around advice proceeds, drawing its
 * arguments from the closure state.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.LinearLayout;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumCameraLinearClickClosure extends AroundClosure {
    public MuseumCameraLinearClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // state[1] must be a LinearLayout; the activity, listener and join point occupy slots 0, 2
        // and 3.
        MuseumCameraActivity.bindLayoutClick((MuseumCameraActivity) this.state[0], (LinearLayout) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
