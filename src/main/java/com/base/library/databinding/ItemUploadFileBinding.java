/*
 * Exposes the views of one upload slot as public final fields, set once by the constructor. The
 * subclass passes them in slot order: delete icon, thumbnail, play mark.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * One upload slot: the thumbnail, a delete icon and a play mark for videos.
 */
public abstract class ItemUploadFileBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ImageView videoPlayImage;

    /**
     * Parameter order must match the subclass's slots 1 to 3.
     */
    public ItemUploadFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView closeImage, android.widget.ImageView imageView, android.widget.ImageView videoPlayImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.imageView = imageView;
        this.videoPlayImage = videoPlayImage;
    }
}
