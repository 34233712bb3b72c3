/*
 * Replays SearchPathwayActivity.attachViewClick for AspectJ around advice from the closure's
 * stored state.
 */
package com.zalvarex.travel.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class SearchPathwayViewClickClosure extends AroundClosure {
    public SearchPathwayViewClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // Any View fits slot 1; run ignores args and returns null.
        SearchPathwayActivity.attachViewClick((SearchPathwayActivity) this.state[0], (View) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
