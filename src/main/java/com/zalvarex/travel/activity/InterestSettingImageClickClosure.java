/*
 * AroundClosure that re-issues InterestSettingActivity.bindImageViewClick when around advice
 * proceeds through run.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class InterestSettingImageClickClosure extends AroundClosure {
    public InterestSettingImageClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // args are unused; the activity, ImageView, listener and join point come from state slots
        // 0 to 3.
        InterestSettingActivity.bindImageViewClick((InterestSettingActivity) this.state[0], (ImageView) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
