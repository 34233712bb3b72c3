/*
 * Around closure whose run sets the listener in state slot 2 on the image view in slot 1, then
 * returns null.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class OpenBgPermissionsDialogImageClickAdapter extends AroundClosure {
    public OpenBgPermissionsDialogImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
