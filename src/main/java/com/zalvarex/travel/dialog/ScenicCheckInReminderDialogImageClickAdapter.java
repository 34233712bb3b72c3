/*
 * Around closure whose run attaches the listener stored in state slot 2 to the image view in slot
 * 1. Args are not read.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class ScenicCheckInReminderDialogImageClickAdapter extends AroundClosure {
    public ScenicCheckInReminderDialogImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
