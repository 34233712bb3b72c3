package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.FrameLayout;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state array must hold, in order, the ScenicAudioHelper, FrameLayout, listener and
 * JoinPoint, or the casts throw.
 */
public class AudioFrameBinder extends AroundClosure {
    public AudioFrameBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
