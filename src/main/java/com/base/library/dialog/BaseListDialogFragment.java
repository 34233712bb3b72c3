package com.base.library.dialog;

public abstract class BaseListDialogFragment extends BaseDialogFragment {

    public ListDialogCallback listDialog;
    public interface ListDialogCallback {
        void dismiss();
        int getCount();
        CharSequence getItemText(int position);
        void onItemSelected(int position);
    }


    /**
     * 准备消失的方法，子类需实现
     */
    public abstract void prepareDismiss();

    @Override
    public void dismiss() {
        // super.dismiss() is not called; prepareDismiss always runs, and listDialog, if set, does
        // the closing.
        prepareDismiss();
        if (listDialog != null) {
            listDialog.dismiss();
        }
    }
}
