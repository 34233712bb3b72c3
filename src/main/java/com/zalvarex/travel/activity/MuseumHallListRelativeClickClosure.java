/*
 * AspectJ AroundClosure that re-issues MuseumHallListActivity.attachLayoutClickAlt from the stored
 * state when around advice calls run.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.RelativeLayout;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumHallListRelativeClickClosure extends AroundClosure {
    public MuseumHallListRelativeClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // state[1] is cast to RelativeLayout; passing another view type there throws
        // ClassCastException.
        MuseumHallListActivity.attachLayoutClickAlt((MuseumHallListActivity) this.state[0], (RelativeLayout) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
