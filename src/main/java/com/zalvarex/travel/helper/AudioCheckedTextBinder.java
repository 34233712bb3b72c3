package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.CheckedTextView;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array must hold, in order, the ScenicAudioHelper, CheckedTextView, listener and
 * Describable, or the casts throw.
 */
public class AudioCheckedTextBinder extends AroundClosure {
    public AudioCheckedTextBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicAudioHelper.bindCheckedTextViewClick((ScenicAudioHelper) state[0], (CheckedTextView) state[1],
                (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
