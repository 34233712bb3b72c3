/*
 * Around closure whose run hands all four state slots to
 * CustomizeScenicLineSuccessDialog.applyCloseClickListener, cast by position as dialog, image
 * view, listener and join point. It ignores args and returns null.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class CustomizeScenicLineSuccessDialogImageClickAdapter extends AroundClosure {
    public CustomizeScenicLineSuccessDialogImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        CustomizeScenicLineSuccessDialog.applyCloseClickListener((CustomizeScenicLineSuccessDialog) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
