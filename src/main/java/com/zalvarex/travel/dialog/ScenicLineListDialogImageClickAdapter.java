package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;

import app.init.Describable;

/**
 * Image view binding for the line list dialog. The state order dialog, image view, listener, join
 * point must not change.
 */
public class ScenicLineListDialogImageClickAdapter extends AroundClosure {
    public ScenicLineListDialogImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicLineListDialog.setImageViewClickListener((ScenicLineListDialog) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
