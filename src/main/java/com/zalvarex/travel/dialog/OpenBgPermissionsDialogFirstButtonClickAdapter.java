package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.Button;

import org.aspectj.runtime.internal.AroundClosure;

import app.init.Describable;

/**
 * Binds the first button through this closure. State order is dialog, button, listener, join
 * point, and run returns null.
 */
public class OpenBgPermissionsDialogFirstButtonClickAdapter extends AroundClosure {
    public OpenBgPermissionsDialogFirstButtonClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OpenBgPermissionsDialog.bindButtonClick((OpenBgPermissionsDialog) state[0], (Button) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
