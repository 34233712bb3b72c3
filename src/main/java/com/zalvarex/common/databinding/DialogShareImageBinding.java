/*
 * Declares the share image dialog's views, each set once by the subclass constructor. These are
 * the same background, panel, close image and list as the share sheet, plus a ShareViewPage
 * preview pager.
 */
package com.zalvarex.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_share_image: the image preview pager above the share targets (ShareImageDialog).
 */
public abstract class DialogShareImageBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View backgroundView;
    @NonNull
    public final com.zalvarex.common.widget.ShareViewPage sharePage;
    @NonNull
    public final android.widget.LinearLayout layoutView;
    @NonNull
    public final com.base.library.widget.TintImageView closeImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dataList;

    /**
     * Parameter order must follow the subclass's slots: background 1, pager 2, panel 3, close
     * image 4, list 5. A mismatch would put views in the wrong fields or fail a cast.
     */
    public DialogShareImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View backgroundView, com.zalvarex.common.widget.ShareViewPage sharePage, android.widget.LinearLayout layoutView, com.base.library.widget.TintImageView closeImage, androidx.recyclerview.widget.RecyclerView dataList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.sharePage = sharePage;
        this.layoutView = layoutView;
        this.closeImage = closeImage;
        this.dataList = dataList;
    }
}
