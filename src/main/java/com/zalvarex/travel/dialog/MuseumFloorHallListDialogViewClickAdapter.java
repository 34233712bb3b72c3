package com.zalvarex.travel.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import app.init.Describable;

/**
 * Binds a plain View on the hall list dialog. State is dialog, view, listener, join point, cast by
 * position.
 */
public class MuseumFloorHallListDialogViewClickAdapter extends AroundClosure {
    public MuseumFloorHallListDialogViewClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MuseumFloorHallListDialog.bindViewClick((MuseumFloorHallListDialog) state[0], (View) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
