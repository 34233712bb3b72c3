package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;

import app.init.Describable;

/**
 * Targets ScenicLineListDialogV2, not ScenicLineListDialog. state[0] must be a V2 instance, then
 * image view, listener, join point.
 */
public class ScenicLineListDialogV2ImageClickAdapter extends AroundClosure {
    public ScenicLineListDialogV2ImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicLineListDialogV2.setImageViewClickListener((ScenicLineListDialogV2) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
