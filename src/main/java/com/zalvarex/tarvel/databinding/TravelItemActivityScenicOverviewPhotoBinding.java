package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of travel_item_activity_scenic_overview_photo: one photo of the scenic overview,
 * loaded by ImageItem.
 */
public abstract class TravelItemActivityScenicOverviewPhotoBinding extends ViewDataBinding {


    public final ImageView ivImage;

    public TravelItemActivityScenicOverviewPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }
}
