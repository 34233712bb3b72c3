/*
 * Holds the views of the sub-scenic list dialog: a close icon, the bottom-sheet and header
 * containers, a list and a title. The constructor hands the binding component, root view and local
 * field count to ViewDataBinding first, then stores each view as given. Every field is final, so
 * it stays fixed for the life of the binding.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TravelDialogSubScenicListBinding extends ViewDataBinding {
    public final com.base.library.widget.TintImageView btnClose;
    public final android.widget.LinearLayout llBottomSheet;
    public final android.widget.LinearLayout llHeaderLayout;
    public final androidx.recyclerview.widget.RecyclerView rvData;
    public final android.widget.TextView tvTitle;

    public TravelDialogSubScenicListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.base.library.widget.TintImageView btnClose
        , android.widget.LinearLayout llBottomSheet
        , android.widget.LinearLayout llHeaderLayout
        , androidx.recyclerview.widget.RecyclerView rvData
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.llBottomSheet = llBottomSheet;
        this.llHeaderLayout = llHeaderLayout;
        this.rvData = rvData;
        this.tvTitle = tvTitle;
    }
}
