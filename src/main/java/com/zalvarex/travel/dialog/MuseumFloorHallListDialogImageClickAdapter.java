/*
 * Around closure whose run casts its state as dialog, image view, listener and join point and
 * passes them to MuseumFloorHallListDialog.applyCloseClickListener. Args are ignored and null is
 * returned.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class MuseumFloorHallListDialogImageClickAdapter extends AroundClosure {
    public MuseumFloorHallListDialogImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        MuseumFloorHallListDialog.applyCloseClickListener((MuseumFloorHallListDialog) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
