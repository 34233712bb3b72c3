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
    public Object run(Object[] state) {
        Object[] objArray = this.state;
        ScenicActivityJoinHelper.bindJoinImageClick((ScenicActivityJoinHelper) objArray[0], (ImageView) objArray[1], (View.OnClickListener) objArray[2], (JoinPoint) objArray[3]);
        return null;
    }
}
