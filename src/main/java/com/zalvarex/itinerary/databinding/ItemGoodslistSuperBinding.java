/*
 * Typed holder for one luggage row: its inner layout, a check image, an editable name field and a
 * delete image. The subclass resolves these views from the layout and passes them in constructor
 * order. The fields are final, so a row keeps the same views after creation.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One row of the luggage list: check icon, editable name and delete icon.
 */
public abstract class ItemGoodslistSuperBinding extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView ivCheck;
    public final android.widget.EditText etGood;
    public final android.widget.ImageView ivDelete;

    public ItemGoodslistSuperBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.ImageView ivCheck
            , android.widget.EditText etGood
            , android.widget.ImageView ivDelete
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivCheck = ivCheck;
        this.etGood = etGood;
        this.ivDelete = ivDelete;
    }
}
