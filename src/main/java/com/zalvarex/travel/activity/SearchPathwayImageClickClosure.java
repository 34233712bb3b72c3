/*
 * AroundClosure that re-issues SearchPathwayActivity.bindImageClick from captured arguments when
 * around advice proceeds.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class SearchPathwayImageClickClosure extends AroundClosure {
    public SearchPathwayImageClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // Slot order is activity, ImageView, listener, join point; any mismatch fails the casts.
        SearchPathwayActivity.bindImageClick((SearchPathwayActivity) this.state[0], (ImageView) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
