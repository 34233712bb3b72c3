package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.ImageView;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array must hold, in order, the ScenicActivityCheckInHelper, ImageView, listener and
 * Describable. It forwards to bindScrollForwardClick.
 */
public class CheckInImageToggleBinder extends AroundClosure {
    public CheckInImageToggleBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicActivityCheckInHelper.bindScrollForwardClick((ScenicActivityCheckInHelper) state[0], (ImageView) state[1],
                (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
