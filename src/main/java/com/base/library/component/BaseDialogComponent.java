/*
 * Adds dialog handling to a UI component through a DialogQueue set with setDialog:
 * notifyDialogEvent hands a dialog and its style to the queue, and dismissDialog takes it back out
 * before cancelling it. Both methods ignore a null dialog; before a queue is set,
 * notifyDialogEvent does nothing while dismissDialog still cancels.
 */
package com.base.library.component;

import android.app.Dialog;

import androidx.lifecycle.ViewModelStoreOwner;

import com.base.library.dialog.DialogQueue;

import component.DialogAware;

public abstract class BaseDialogComponent extends BaseUIComponent implements DialogAware {
    public int dialogStyle = 3;
    public DialogQueue dialog;

    public BaseDialogComponent(ViewModelStoreOwner owner) {
        super(owner);
    }

    @Override
    public void setDialog(DialogQueue dialog) {
        this.dialog = dialog;
    }

    /**
     * 关闭弹窗 同时 通知关闭
     *
     * @param TAG 要关闭的弹窗
     */
    public void dismissDialog(Dialog TAG) {
        if (TAG != null) {
            if (this.dialog != null) {
                this.dialog.removeDialog(TAG);
            }
            // Cancel runs whether or not a queue is set, so the dialog closes even when it was
            // never queued.
            TAG.cancel();
        }
    }

    /**
     * 触发新的 弹窗事件
     */
    public void notifyDialogEvent(Dialog TAG, int dialogStyle) {
        // A dialog is only queued when both a queue and the dialog exist; otherwise the call is
        // dropped silently.
        if (dialog != null && TAG != null) {
            dialog.addDialog(TAG, dialogStyle);
        }
    }
}
