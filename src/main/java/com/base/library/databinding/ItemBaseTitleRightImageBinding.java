package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * One icon of the title bar's right-hand list; the image variable is a drawable resource id.
 */
public abstract class ItemBaseTitleRightImageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivItem;

    @Bindable
    protected Integer mImage;

    public ItemBaseTitleRightImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItem = ivItem;
    }

    public abstract void setImage(@Nullable Integer image);

    @Nullable
    public Integer getImage() {
        return mImage;
    }
}
