/*
 * Defers MuseumHallMapActivity.bindLyricClick inside an AroundClosure so AspectJ around advice can
 * proceed with it through run.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumHallMapSecondImageClickClosure extends AroundClosure {
    public MuseumHallMapSecondImageClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // Only state is used: activity, ImageView, listener, join point; the args array is
        // ignored.
        MuseumHallMapActivity.bindLyricClick((MuseumHallMapActivity) this.state[0], (ImageView) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
