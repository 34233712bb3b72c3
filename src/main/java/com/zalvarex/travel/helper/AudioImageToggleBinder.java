package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state array must hold, in order, the ScenicAudioHelper, ImageView, listener and JoinPoint.
 * It forwards to bindDetailImageClick.
 */
public class AudioImageToggleBinder extends AroundClosure {
    public AudioImageToggleBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
