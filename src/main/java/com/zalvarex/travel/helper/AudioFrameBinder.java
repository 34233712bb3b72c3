package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.FrameLayout;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array must hold, in order, the ScenicAudioHelper, FrameLayout, listener and
 * Describable, or the casts throw.
 */
public class AudioFrameBinder extends AroundClosure {
    public AudioFrameBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicAudioHelper.bindFrameLayoutClick((ScenicAudioHelper) state[0], (FrameLayout) state[1],
                (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
