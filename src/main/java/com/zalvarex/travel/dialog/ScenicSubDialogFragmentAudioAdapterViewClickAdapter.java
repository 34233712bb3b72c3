/*
 * Around closure whose run sets the listener from state slot 2 on the view in slot 1. Args go
 * unused.
 */
package com.zalvarex.travel.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class ScenicSubDialogFragmentAudioAdapterViewClickAdapter extends AroundClosure {
    public ScenicSubDialogFragmentAudioAdapterViewClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
