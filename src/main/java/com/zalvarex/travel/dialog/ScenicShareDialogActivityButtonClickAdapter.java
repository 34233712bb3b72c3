package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.Button;

import org.aspectj.runtime.internal.AroundClosure;

import app.init.Describable;

/**
 * Button binding. State holds a ScenicShareDialogActivity, button, listener and join point, each
 * cast by position.
 */
public class ScenicShareDialogActivityButtonClickAdapter extends AroundClosure {
    public ScenicShareDialogActivityButtonClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicShareDialogActivity.bindButtonClick((ScenicShareDialogActivity) state[0], (Button) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
