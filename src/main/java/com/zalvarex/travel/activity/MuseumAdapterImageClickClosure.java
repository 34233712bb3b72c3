/*
 * Lets AspectJ around advice proceed with MuseumActivity.Adapter.bindIconClick by storing its
 * arguments and replaying them in run.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumAdapterImageClickClosure extends AroundClosure {
    public MuseumAdapterImageClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // Expects state ordered as adapter, ImageView, listener, join point; any other order fails
        // the casts.
        MuseumActivity.Adapter.bindIconClick((MuseumActivity.Adapter) this.state[0], (ImageView) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
