package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;

import app.init.Describable;

/**
 * Image binding for the hall list dialog. State order is dialog, image view, listener, join point,
 * and run always returns null.
 */
public class MuseumFloorHallListDialogImageClickAdapter extends AroundClosure {
    public MuseumFloorHallListDialogImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MuseumFloorHallListDialog.bindImageClick((MuseumFloorHallListDialog) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
