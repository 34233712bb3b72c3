package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.ImageView;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array must hold, in order, the ScenicAudioHelper, ImageView, listener and Describable.
 * It forwards to bindPlayImageClick.
 */
public class AudioImageBinder extends AroundClosure {
    public AudioImageBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicAudioHelper.bindPlayImageClick((ScenicAudioHelper) state[0], (ImageView) state[1],
                (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
