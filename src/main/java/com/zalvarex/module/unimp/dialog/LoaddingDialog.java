/*
 * A dialog that shows the uni_activity_loading layout through the base DataBindingDialog, passing
 * null and 0 as the remaining arguments.
 */
package com.zalvarex.module.unimp.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.base.library.dialog.DataBindingDialog;
import com.zalvarex.module.unimp.R;

public class LoaddingDialog extends DataBindingDialog {

    public LoaddingDialog(@NonNull Context context) {

        super(context);

        setDataBindingData(R.layout.uni_activity_loading,null,0);
    }
}
