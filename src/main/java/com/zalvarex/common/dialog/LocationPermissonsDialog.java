/*
 * A dialog whose content is data-bound from dialog_location_permisson. Its two clickable views
 * report BUTTON_POSITIVE or BUTTON_NEGATIVE to one optional DialogInterface.OnClickListener and
 * then dismiss the dialog.
 */
package com.zalvarex.common.dialog;

import android.widget.TextView;
import android.widget.ImageView;
import org.aspectj.lang.JoinPoint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.base.library.dialog.ContextDataBindingDialog;
import com.zalvarex.common.R;
import com.zalvarex.common.databinding.DialogLocationPermissonBinding;

public class LocationPermissonsDialog extends ContextDataBindingDialog {

    public DialogInterface.OnClickListener clickListener;

    public LocationPermissonsDialog(Context context) {
        super(context);
        // bindClickListeners reads the views through getBinding(), so the content is set first.
        setDataBindingContent(R.layout.dialog_location_permisson, null, 0);
        bindClickListeners();
    }

    public final void bindClickListeners() {
        //点击确定
        ((DialogLocationPermissonBinding) getBinding()).titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and runs before dismissal. With no listener the dialog
                // still closes.
                if (clickListener != null) {
                    clickListener.onClick(LocationPermissonsDialog.this,DialogInterface.BUTTON_POSITIVE);
                }
                dismiss();
            }
        });

        //点击取消
        ((DialogLocationPermissonBinding) getBinding()).closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The close image always reports BUTTON_NEGATIVE, whatever the listener
                    // decides.
                    clickListener.onClick(LocationPermissonsDialog.this,DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });
    }

    /**
     * The text goes to the confirmButton view of the binding, not to titleText.
     */
    public void setMessage(CharSequence string) {
        ((DialogLocationPermissonBinding) getBinding()).confirmButton.setText(string);
    }

    /**
     * The listener is read at click time, so it can be set after construction. A later call
     * replaces the earlier listener.
     */
    public void setOnClickListener(final DialogInterface.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * Proceed targets of LocationPermissionImageClickClosure / LocationPermissionTextClickClosure:
     * they set the listener on the view.
     */
    public static final void setCancelClickListener(LocationPermissonsDialog dialog, ImageView imageView,
            View.OnClickListener onClickListener, JoinPoint joinPoint) {
        imageView.setOnClickListener(onClickListener);
    }

    public static final void setConfirmClickListener(LocationPermissonsDialog dialog, TextView textView,
            View.OnClickListener onClickListener, JoinPoint joinPoint) {
        textView.setOnClickListener(onClickListener);
    }
}
