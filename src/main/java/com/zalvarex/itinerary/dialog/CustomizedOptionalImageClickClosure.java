/*
 * An AroundClosure for CustomizedItinearayOptionalDialog's close image. When run, it passes its
 * captured dialog, TintImageView, click listener and join point to attachCloseClickListener.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class CustomizedOptionalImageClickClosure extends AroundClosure {
    public CustomizedOptionalImageClickClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        // The run argument is ignored. The values come from the state array given to the
        // constructor, read by index in the order dialog, view, listener, join point.
        CustomizedItinearayOptionalDialog.attachCloseClickListener((CustomizedItinearayOptionalDialog) state[0], (TintImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
