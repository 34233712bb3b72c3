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
        // super.dismiss() is not called; prepareDismiss does the closing (ListDialog's ends its
        // exit animation with dismissAllowingStateLoss), and listDialog, if set, is told.
        prepareDismiss();
        if (listDialog != null) {
            listDialog.dismiss();
        }
    }
}
