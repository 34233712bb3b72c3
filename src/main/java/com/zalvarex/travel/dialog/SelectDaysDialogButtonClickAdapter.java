package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.Button;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


/**
 * run sets the stored listener on the button; dialog, button, listener and join point are taken
 * from state by position.
 */
public class SelectDaysDialogButtonClickAdapter extends AroundClosure {
    public SelectDaysDialogButtonClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
