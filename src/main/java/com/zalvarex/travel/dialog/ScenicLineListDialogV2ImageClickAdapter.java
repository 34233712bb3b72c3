/*
 * Around closure whose run casts state slot 1 to View and slot 2 to a listener, then binds them.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class ScenicLineListDialogV2ImageClickAdapter extends AroundClosure {
    public ScenicLineListDialogV2ImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
