/*
 * Holds two ImageView references, ivImg and ivDelete, set once by a subclass constructor; the
 * binding itself attaches no click handling and loads no image.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One album photo with its delete icon; callers find both by id.
 */
public abstract class ItemAblumPhotoBinding extends ViewDataBinding {
    public final android.widget.ImageView ivImg;
    public final android.widget.ImageView ivDelete;

    public ItemAblumPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivImg
            , android.widget.ImageView ivDelete
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.ivDelete = ivDelete;
    }
}
