/*
 * Lets AspectJ around advice proceed with ScenicLevel2ListActivity.setRelativeClickListener by
 * replaying arguments stored when the closure was built.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.RelativeLayout;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ScenicLevel2ListRelativeClickClosure extends AroundClosure {
    public ScenicLevel2ListRelativeClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // state[1] must be a RelativeLayout; activity, listener and join point sit in slots 0, 2
        // and 3.
        ScenicLevel2ListActivity.setRelativeClickListener((ScenicLevel2ListActivity) this.state[0], (RelativeLayout) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
