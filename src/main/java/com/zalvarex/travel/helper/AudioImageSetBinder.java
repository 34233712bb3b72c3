package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.ImageView;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array must hold, in order, the ScenicAudioHelper, ImageView, listener and Describable.
 * It forwards to bindListenImageClick.
 */
public class AudioImageSetBinder extends AroundClosure {
    public AudioImageSetBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicAudioHelper.bindListenImageClick((ScenicAudioHelper) state[0], (ImageView) state[1],
                (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
