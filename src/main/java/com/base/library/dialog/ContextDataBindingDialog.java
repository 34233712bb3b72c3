/*
 * Hosts a data-binding layout in a Dialog with the library's Dialog style, and keeps the inflated
 * binding and the constructing Context in public fields for callers.
 */
package com.base.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.R;

public class ContextDataBindingDialog extends Dialog {
    public ViewDataBinding binding;
    public Context context;

    public ContextDataBindingDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    /**
     * Each call inflates a fresh binding, adds its root after any earlier content and replaces the
     * stored binding; with varId 0 or a null model the layout is shown unbound.
     */
    public ViewDataBinding setDataBindingContent(int contentId, Object model, int varId) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), contentId, null, false);
        addContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (varId != 0) {
            if (model != null) {
                binding.setVariable(varId, model);
            }
        }
        return binding;
    }
}
