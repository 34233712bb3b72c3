package com.zalvarex.travel.helper;

import android.view.View;

import eightbitlab.com.blurview.BlurView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Closure whose run unpacks the constructor's state as helper, BlurView, listener and JoinPoint
 * value, then calls attachBlurClick with them.
 */
public class ScenicUiBlurClickBinding extends AroundClosure {
    public ScenicUiBlurClickBinding(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
