/*
 * Keeps the close button and the RecyclerView as final fields, set once in the constructor after
 * ViewDataBinding receives the binding component, root and local field count.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.TintImageView;

/**
 * Base binding of the scenic line list sheet: close button and the line list.
 */
public abstract class TravelDialogScenicLineListV3Binding extends ViewDataBinding {

    @NonNull
    public final TintImageView ivClose;
    @NonNull
    public final RecyclerView recyclerView;

    public TravelDialogScenicLineListV3Binding(Object _bindingComponent, View _root, int _localFieldCount, TintImageView ivClose, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
    }
}
