/*
 * Around closure that the MuseumCameraProgressDialog constructor builds with dialog, layout,
 * listener and join point. Run casts them by position and calls bindLayoutClick, which sets the
 * listener on the layout.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.LinearLayout;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class MuseumCameraProgressDialogLayoutClickAdapter extends AroundClosure {
    public MuseumCameraProgressDialogLayoutClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        MuseumCameraProgressDialog.bindLayoutClick((MuseumCameraProgressDialog) state[0], (LinearLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
