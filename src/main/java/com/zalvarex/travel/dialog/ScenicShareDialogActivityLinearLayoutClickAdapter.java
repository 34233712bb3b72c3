/*
 * Around closure whose run sets the listener in state slot 2 on the linear layout in slot 1,
 * ignoring args.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.LinearLayout;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class ScenicShareDialogActivityLinearLayoutClickAdapter extends AroundClosure {
    public ScenicShareDialogActivityLinearLayoutClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
