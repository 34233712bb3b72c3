/*
 * Around closure whose run sets the listener from state slot 2 on the item view in slot 1.
 */
package com.zalvarex.travel.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class SelectDaysDialogItemViewClickAdapter extends AroundClosure {
    public SelectDaysDialogItemViewClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
