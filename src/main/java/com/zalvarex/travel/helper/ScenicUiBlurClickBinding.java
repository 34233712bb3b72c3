package com.zalvarex.travel.helper;

import android.view.View;

import eightbitlab.com.blurview.BlurView;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure whose run unpacks the constructor's state as helper, BlurView, listener and j9.a_2
 * value, then calls attachBlurClick with them.
 */
public class ScenicUiBlurClickBinding extends AroundClosure {
    public ScenicUiBlurClickBinding(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] objArray = this.state;
        ScenicUiHelper.attachBlurClick((ScenicUiHelper) objArray[0], (BlurView) objArray[1], (View.OnClickListener) objArray[2], (j9.a_2) objArray[3]);
        return null;
    }
}
