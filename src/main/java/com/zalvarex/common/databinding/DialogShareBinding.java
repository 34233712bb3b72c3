/*
 * Declares the share sheet's four views as final fields that the subclass fills once from its
 * bindings array. This gives dialogs direct access to the background, the panel, the close image
 * and the list.
 */
package com.zalvarex.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_share: the share sheet with its target grid (ShareDialog here and in itinerary).
 */
public abstract class DialogShareBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View backgroundView;
    @NonNull
    public final android.widget.LinearLayout layoutView;
    @NonNull
    public final com.base.library.widget.TintImageView closeImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dataList;

    /**
     * Parameter order must match the subclass's slots 1 to 4: background, panel, close image, then
     * list. A mismatch would put views in the wrong fields or fail a cast.
     */
    public DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View backgroundView, android.widget.LinearLayout layoutView, com.base.library.widget.TintImageView closeImage, androidx.recyclerview.widget.RecyclerView dataList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.layoutView = layoutView;
        this.closeImage = closeImage;
        this.dataList = dataList;
    }
}
