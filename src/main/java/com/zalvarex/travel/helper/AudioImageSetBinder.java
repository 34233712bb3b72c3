package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state array must hold, in order, the ScenicAudioHelper, ImageView, listener and JoinPoint.
 * It forwards to bindListenImageClick.
 */
public class AudioImageSetBinder extends AroundClosure {
    public AudioImageSetBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
