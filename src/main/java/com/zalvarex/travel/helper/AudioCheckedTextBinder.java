package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.CheckedTextView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state array must hold, in order, the ScenicAudioHelper, CheckedTextView, listener and
 * JoinPoint, or the casts throw.
 */
public class AudioCheckedTextBinder extends AroundClosure {
    public AudioCheckedTextBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
