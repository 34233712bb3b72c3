/*
 * Around closure whose run sets the listener in state slot 2 on the button in slot 1, handled as a
 * plain View.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.Button;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class ScenicShareDialogActivityButtonClickAdapter extends AroundClosure {
    public ScenicShareDialogActivityButtonClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
