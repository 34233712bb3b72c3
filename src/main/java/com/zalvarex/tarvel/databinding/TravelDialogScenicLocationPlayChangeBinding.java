package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the dialog offering to switch the guide to the nearby spot; the spot name
 * arrives through setName.
 */
public abstract class TravelDialogScenicLocationPlayChangeBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView closeTextView;
    @NonNull
    public final TextView changeButton;
    @Bindable
    protected String mName;

    public TravelDialogScenicLocationPlayChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView closeTextView, TextView changeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.closeTextView = closeTextView;
        this.changeButton = changeButton;
    }

    public abstract void setName(@Nullable String name);
}
