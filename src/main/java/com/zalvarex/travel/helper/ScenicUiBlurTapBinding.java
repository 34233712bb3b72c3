package com.zalvarex.travel.helper;

import android.view.View;

import eightbitlab.com.blurview.BlurView;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Same four-slot state layout as the other click closures, but forwards to attachCheckInBlurClick;
 * the run argument is ignored.
 */
public class ScenicUiBlurTapBinding extends AroundClosure {
    public ScenicUiBlurTapBinding(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] objArray = this.state;
        ScenicUiHelper.attachCheckInBlurClick((ScenicUiHelper) objArray[0], (BlurView) objArray[1], (View.OnClickListener) objArray[2], (j9.a_2) objArray[3]);
        return null;
    }
}
