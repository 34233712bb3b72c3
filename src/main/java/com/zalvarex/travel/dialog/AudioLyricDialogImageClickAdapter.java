/*
 * Around closure whose run attaches the listener in state slot 2 to the view in slot 1, ignoring
 * args and returning null.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class AudioLyricDialogImageClickAdapter extends AroundClosure {
    public AudioLyricDialogImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
