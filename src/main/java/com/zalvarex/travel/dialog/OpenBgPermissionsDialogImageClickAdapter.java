package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;

import app.init.Describable;

/**
 * run binds the image listener. A state array in any order other than dialog, image, listener,
 * join point throws ClassCastException.
 */
public class OpenBgPermissionsDialogImageClickAdapter extends AroundClosure {
    public OpenBgPermissionsDialogImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OpenBgPermissionsDialog.bindImageClick((OpenBgPermissionsDialog) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
