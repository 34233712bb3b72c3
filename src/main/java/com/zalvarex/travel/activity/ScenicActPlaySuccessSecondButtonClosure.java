/*
 * Holds the arguments of ScenicActPlaySuccessActivity.setSecondButtonClickListener so AspectJ
 * around advice can proceed by invoking run on this closure.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ScenicActPlaySuccessSecondButtonClosure extends AroundClosure {
    public ScenicActPlaySuccessSecondButtonClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // Each slot is cast by position, so the state array must be ordered activity, Button,
        // listener, join point.
        ScenicActPlaySuccessActivity.setSecondButtonClickListener((ScenicActPlaySuccessActivity) this.state[0], (Button) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
