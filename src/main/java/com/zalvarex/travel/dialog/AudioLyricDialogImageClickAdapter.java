package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;

import app.init.Describable;

/**
 * Calling run performs the image listener binding. The state slots must stay dialog, image view,
 * listener, join point, or the casts throw.
 */
public class AudioLyricDialogImageClickAdapter extends AroundClosure {
    public AudioLyricDialogImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AudioLyricDialog.setImageClickListener((AudioLyricDialog) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
