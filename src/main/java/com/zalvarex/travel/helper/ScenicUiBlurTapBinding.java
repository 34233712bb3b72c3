/*
 * AspectJ around closure whose run ignores its arguments and sets the listener held in state[2] on
 * the view held in state[1].
 */
package com.zalvarex.travel.helper;

import android.view.View;

import eightbitlab.com.blurview.BlurView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ScenicUiBlurTapBinding extends AroundClosure {
    public ScenicUiBlurTapBinding(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
