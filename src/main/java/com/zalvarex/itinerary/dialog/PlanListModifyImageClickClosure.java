/*
 * An AroundClosure for the close image of PlanListModifyDialog. When run, it forwards its captured
 * dialog, ImageView, listener and join point to setCloseClickAspect.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class PlanListModifyImageClickClosure extends AroundClosure {
    public PlanListModifyImageClickClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        // The state array must hold an ImageView at index 1, or the cast fails.
        PlanListModifyDialog.setCloseClickAspect((PlanListModifyDialog) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
