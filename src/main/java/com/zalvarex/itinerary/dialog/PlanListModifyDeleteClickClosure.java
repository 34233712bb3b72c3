/*
 * An AroundClosure for the delete text of PlanListModifyDialog. When run, it forwards its captured
 * dialog, TextView, listener and join point to setDeleteClickAspect.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class PlanListModifyDeleteClickClosure extends AroundClosure {
    public PlanListModifyDeleteClickClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        // The values come from the constructor's state array, in the order dialog, view, listener,
        // join point.
        PlanListModifyDialog.setDeleteClickAspect((PlanListModifyDialog) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
