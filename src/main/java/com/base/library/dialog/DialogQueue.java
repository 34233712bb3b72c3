/*
 * Shows Android dialogs one at a time by integer priority. addDialog wraps each dialog in a
 * QueuedDialog and passes it to showDialog. showDialog either puts it on top of the showingDialogs
 * stack, hiding the previous top, or parks it in pendingDialogs. The dismiss listener that
 * showDialog installs on each dialog pops it from the stack and calls showNext. showNext shows the
 * best pending dialog if it outranks the top, and otherwise reveals the top again.
 */
package com.base.library.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 弹出对话框 统一排序管理 优先级由大到小弹出
 */
public class DialogQueue {
    /**
     * Waiting dialogs in insertion order; showNext scans for the highest priority instead of
     * keeping this list sorted.
     */
    public List<QueuedDialog> pendingDialogs = new ArrayList();
    /**
     * Shown, undismissed dialogs; the last element is on top and earlier ones may be hidden.
     */
    public List<QueuedDialog> showingDialogs = new ArrayList();
    public Context context;

    public DialogQueue(Context context) {
        this.context = context;
    }

    /**
     * Null or already queued instances are ignored. setDismissListener may be called after this,
     * because the queue reads the listener only on dismissal.
     */
    public void addDialog(Dialog dialog, int priority) {
        if (dialog != null && !containsDialog(dialog)) {
            QueuedDialog qd = new QueuedDialog();
            qd.setDialog(dialog);
            qd.setPriority(priority);
            showDialog(qd);
        }
    }

    public boolean hasDialogs() {
        return this.pendingDialogs.size() > 0 || this.showingDialogs.size() > 0;
    }

    /**
     * Matches by reference, checking pending entries before shown ones.
     */
    public boolean containsDialog(Dialog dialog) {
        boolean result = false;

        for (QueuedDialog queuedDialog : this.pendingDialogs) {
            if (queuedDialog.dialog == dialog) {
                result = true;
                break;
            }
        }

        if (!result) {
            for (QueuedDialog queuedDialog : this.showingDialogs) {
                if (queuedDialog.dialog == dialog) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * For a finishing or destroyed Activity the dialog is dropped, not queued, so it never
     * appears.
     */
    public final void showDialog(QueuedDialog dialog) {
        if (this.context instanceof Activity) {
            // 如果activity已经消失，则不再显示dialog
            if (((Activity) this.context).isFinishing() || ((Activity) this.context).isDestroyed()) {
                return;
            }
        }

        // Runs the caller's listener, then pops this entry and advances the queue. It replaces the
        // Dialog's own dismiss listener, so callers must use setDismissListener rather than
        // Dialog.setOnDismissListener, or the queue stalls.
        DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (dialog.getDismissListener() != null) {
                    dialog.getDismissListener().onDismiss(dialogInterface);
                }
                DialogQueue.this.showingDialogs.remove(dialog);
                DialogQueue.this.showNext();
            }
        };
        dialog.getDialog().setOnDismissListener(listener);
        // Only a strictly higher priority interrupts the top. Example: with 5 on top, adding 7
        // shows 7 and makes 5 invisible; adding 5 or 3 goes to pending.
        if (this.showingDialogs.size() == 0) {
            dialog.getDialog().show();
            this.showingDialogs.add(dialog);
        } else {
            if (dialog.getPriority() > this.showingDialogs.get(this.showingDialogs.size() - 1).getPriority()) {
                dialog.getDialog().show();
                QueuedDialog oldDialog = this.showingDialogs.get(this.showingDialogs.size() - 1);
                // The hidden dialog stays on the stack so that showNext can reveal it later.
                oldDialog.hide();
                this.showingDialogs.add(dialog);
            } else {
                this.pendingDialogs.add(dialog);
            }
        }
    }

    /**
     * Continuing the example: when 7 is dismissed with 3 pending, 3 does not outrank 5, so 5 is
     * made visible again. When 5 is dismissed the stack is empty and 3 is shown.
     */
    public final void showNext() {
        if (this.pendingDialogs.size() == 0) {
            if (this.showingDialogs.size() > 0) {
                this.showingDialogs.get(this.showingDialogs.size() - 1).unhide();
            }
        } else if (this.showingDialogs.size() > 0) {
            QueuedDialog oldDialog = this.showingDialogs.get(this.showingDialogs.size() - 1);
            QueuedDialog newDialog = this.pendingDialogs.get(0);
            // The strict comparison keeps the earliest added entry among equal priorities.
            for (int i = 0; i < this.pendingDialogs.size(); i++) {
                if (newDialog.getPriority() < this.pendingDialogs.get(i).getPriority()) {
                    newDialog = this.pendingDialogs.get(i);
                }
            }
            if (oldDialog.getPriority() < newDialog.getPriority()) {
                newDialog.getDialog().show();
                this.showingDialogs.add(newDialog);
                this.pendingDialogs.remove(newDialog);
            } else {
                this.showingDialogs.get(this.showingDialogs.size() - 1).unhide();
            }
        } else {
            QueuedDialog newDialog = this.pendingDialogs.get(0);
            for (int i = 0; i < this.pendingDialogs.size(); i++) {
                if (newDialog.getPriority() < this.pendingDialogs.get(i).getPriority()) {
                    newDialog = this.pendingDialogs.get(i);
                }
            }
            newDialog.getDialog().show();
            this.showingDialogs.add(newDialog);
            this.pendingDialogs.remove(newDialog);
        }
    }

    /**
     * Only the pending list is searched, so this just keeps the dialog from being shown later.
     */
    public void removeDialog(Dialog dialog) {
        for (int i = 0; i < this.pendingDialogs.size(); i++) {
            if (this.pendingDialogs.get(i).dialog == dialog) {
                this.pendingDialogs.remove(i);
                break;
            }
        }
    }

    /**
     * Stores the listener on the matching entry; a dialog that is not queued gets nothing.
     */
    public void setDismissListener(Dialog dialog, DialogInterface.OnDismissListener listener) {
        boolean set = false;

        for (QueuedDialog queuedDialog : this.pendingDialogs) {
            if (queuedDialog.dialog == dialog) {
                queuedDialog.setOnDismissListener(listener);
                set = true;
                break;
            }
        }

        if (!set) {
            for (QueuedDialog queuedDialog : this.showingDialogs) {
                if (queuedDialog.dialog == dialog) {
                    queuedDialog.setOnDismissListener(listener);
                    break;
                }
            }
        }

    }

    public class QueuedDialog {
        public Dialog dialog;
        public int priority;
        public DialogFragment fragment;
        public DialogInterface.OnDismissListener dismissListener;

        public QueuedDialog() {
        }

        public Dialog getDialog() {
            return this.dialog;
        }

        public DialogInterface.OnDismissListener getDismissListener() {
            return this.dismissListener;
        }

        public int getPriority() {
            return this.priority;
        }

        /**
         * A dialog is hidden by making its decor view invisible, which keeps it open for unhide.
         * An entry with only a fragment is hidden by a fragment transaction, and only when the
         * context is a FragmentActivity.
         */
        public void hide() {
            if (dialog != null) {
                dialog.getWindow().getDecorView().setVisibility(View.INVISIBLE);
            } else if (this.fragment != null && DialogQueue.this.context instanceof FragmentActivity) {
                FragmentTransaction transaction = ((FragmentActivity) DialogQueue.this.context).getSupportFragmentManager().beginTransaction();
                transaction.hide(this.fragment);
                transaction.commitAllowingStateLoss();
            }
        }

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        /**
         * Reverses hide in the same two ways.
         */
        public void unhide() {
            if (this.dialog != null) {
                this.dialog.getWindow().getDecorView().setVisibility(View.VISIBLE);
            } else if (this.fragment != null && DialogQueue.this.context instanceof FragmentActivity) {
                FragmentTransaction transaction = ((FragmentActivity) DialogQueue.this.context).getSupportFragmentManager().beginTransaction();
                transaction.show(this.fragment);
                transaction.commitAllowingStateLoss();
            }
        }

        public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
        }

    }
}
