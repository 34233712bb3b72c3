package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


/**
 * First text binding: run sets the stored listener on the text view. State holds dialog, text
 * view, listener and join point in that order.
 */
public class ScenicLineListDialogFirstTextClickAdapter extends AroundClosure {
    public ScenicLineListDialogFirstTextClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
