/*
 * Around closure whose run binds the state slot 2 listener to the view in slot 1, then returns
 * null.
 */
package com.zalvarex.travel.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class ScenicShareDialogActivityViewClickAdapter extends AroundClosure {
    public ScenicShareDialogActivityViewClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
