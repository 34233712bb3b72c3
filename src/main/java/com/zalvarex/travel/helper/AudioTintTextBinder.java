package com.zalvarex.travel.helper;

import android.view.View;

import com.base.library.widget.TintTexView;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array must hold, in order, the ScenicAudioHelper, TintTexView, listener and
 * Describable, or the casts throw.
 */
public class AudioTintTextBinder extends AroundClosure {
    public AudioTintTextBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicAudioHelper.bindTintTexViewClick((ScenicAudioHelper) state[0], (TintTexView) state[1],
                (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
