package com.zalvarex.travel.helper;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Closure whose run casts state[0..3] to helper, TintImageView, listener and JoinPoint, in that
 * order, for bindTintImageClick.
 */
public class ScenicJoinTintImageClickBinding extends AroundClosure {
    public ScenicJoinTintImageClickBinding(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ScenicActivityJoinHelper.bindTintImageClick((ScenicActivityJoinHelper) state[0], (TintImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
