/*
 * Around closure whose run casts its state as dialog, view, listener and join point and passes
 * them to MuseumFloorHallListDialog.applyBackgroundClickListener, returning null.
 */
package com.zalvarex.travel.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class MuseumFloorHallListDialogViewClickAdapter extends AroundClosure {
    public MuseumFloorHallListDialogViewClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        MuseumFloorHallListDialog.applyBackgroundClickListener((MuseumFloorHallListDialog) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
