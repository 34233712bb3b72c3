/*
 * Around-advice closure for a button click binding in ScenicActPlaySuccessActivity: run casts the
 * four state slots, in order, to activity, button, listener and join point, and passes them to
 * setThirdButtonClickListener.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ScenicActPlaySuccessThirdButtonClosure extends AroundClosure {
    public ScenicActPlaySuccessThirdButtonClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // The casts fix the slot order, so a state array built in any other order fails here with
        // ClassCastException.
        ScenicActPlaySuccessActivity.setThirdButtonClickListener((ScenicActPlaySuccessActivity) this.state[0], (Button) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
