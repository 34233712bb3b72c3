package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.TextView;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array must hold, in order, the ScenicAudioHelper, TextView, listener and Describable,
 * or the casts throw.
 */
public class AudioTextBinder extends AroundClosure {
    public AudioTextBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicAudioHelper.bindTextViewClick((ScenicAudioHelper) state[0], (TextView) state[1],
                (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
