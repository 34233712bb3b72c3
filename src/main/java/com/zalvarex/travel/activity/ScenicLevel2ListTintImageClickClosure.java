/*
 * Defers ScenicLevel2ListActivity.setTintClickListener inside an AroundClosure so around advice
 * can proceed with it by calling run.
 */
package com.zalvarex.travel.activity;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ScenicLevel2ListTintImageClickClosure extends AroundClosure {
    public ScenicLevel2ListTintImageClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // state[1] is cast to TintImageView; run never reads args and always returns null.
        ScenicLevel2ListActivity.setTintClickListener((ScenicLevel2ListActivity) this.state[0], (TintImageView) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
