package com.base.library.dialog;

import android.view.View;

/**
 * Click listener whose onClick throws a NullPointerException on every click, as throw null does.
 */
class InputDialogBuilderSecondClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        throw null;
    }
}
