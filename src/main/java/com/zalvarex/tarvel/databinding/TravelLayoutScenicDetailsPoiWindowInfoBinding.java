package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the map info window of a facility or spot: image, name and the go-there button.
 */
public abstract class TravelLayoutScenicDetailsPoiWindowInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvGoing;

    public TravelLayoutScenicDetailsPoiWindowInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, TextView tvName, TextView tvGoing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.tvGoing = tvGoing;
    }
}
