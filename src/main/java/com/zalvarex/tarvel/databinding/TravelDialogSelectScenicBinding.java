/*
 * Holds the views of the scenic-spot selection dialog: a confirm button, a close icon, a list and
 * a title. Each field is final and assigned once in the constructor, after ViewDataBinding
 * receives the binding component, root and local field count.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TravelDialogSelectScenicBinding extends ViewDataBinding {
    public final Button btnOK;
    public final ImageView ivClose;
    public final androidx.recyclerview.widget.RecyclerView rvScenic;
    public final TextView tvTitle;

    public TravelDialogSelectScenicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnOK
        , ImageView ivClose
        , androidx.recyclerview.widget.RecyclerView rvScenic
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOK = btnOK;
        this.ivClose = ivClose;
        this.rvScenic = rvScenic;
        this.tvTitle = tvTitle;
    }
}
