/*
 * Shows a data-binding layout in a Dialog with the library's Dialog style: setDataBindingData
 * inflates it, adds its root at full width and wrapped height, and stores the binding that
 * getViewBind returns.
 */
package com.base.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.R;

public class DataBindingDialog extends Dialog {
    ViewDataBinding viewBind;

    public DataBindingDialog(Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * A modelId of 0 or a null object leaves the variable unset, and getViewBind returns null
     * until this has run.
     */
    public ViewDataBinding setDataBindingData(int layoutResID, Object object, int modelId) {
        viewBind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutResID, null, false);
        addContentView(viewBind.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (modelId != 0) {
            if (object != null) {
                viewBind.setVariable(modelId, object);
            }
        }
        return viewBind;
    }

    public ViewDataBinding getViewBind() {
        return viewBind;
    }
}
