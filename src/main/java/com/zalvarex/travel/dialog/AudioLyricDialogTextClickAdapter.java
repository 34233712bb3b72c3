/*
 * Around closure for a text view: run casts state slots 1 and 2 by position and sets that listener
 * on that view, then returns null.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class AudioLyricDialogTextClickAdapter extends AroundClosure {
    public AudioLyricDialogTextClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
