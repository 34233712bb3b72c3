package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.runtime.internal.AroundClosure;

import app.init.Describable;

/**
 * run ignores its args. State must hold dialog, text view, listener and join point in that order
 * for the casts to succeed.
 */
public class AudioLyricDialogTextClickAdapter extends AroundClosure {
    public AudioLyricDialogTextClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AudioLyricDialog.setTextClickListener((AudioLyricDialog) state[0], (TextView) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
