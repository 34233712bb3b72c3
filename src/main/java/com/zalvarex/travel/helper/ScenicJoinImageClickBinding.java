package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Closure for bindJoinImageClick; the state array must hold helper, ImageView, listener and JoinPoint
 * in that order.
 */
public class ScenicJoinImageClickBinding extends AroundClosure {
    public ScenicJoinImageClickBinding(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ScenicActivityJoinHelper.bindJoinImageClick((ScenicActivityJoinHelper) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
