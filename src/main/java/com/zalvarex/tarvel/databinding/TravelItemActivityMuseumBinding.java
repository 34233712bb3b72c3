/*
 * Base binding for the museum item layout. It holds eight view references passed by the concrete
 * subclass in constructor order, plus the `museumInfo` variable. Subclasses must implement
 * `setMuseumInfo`.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class TravelItemActivityMuseumBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    public final com.base.library.widget.TintImageView ivDistance;
    @Nullable
    public final android.widget.ImageView ivImage;
    @Nullable
    public final android.widget.LinearLayout layoutAddress;
    @Nullable
    public final android.widget.TextView tvDistance;
    @Nullable
    public final com.base.library.widget.TintTexView tvExhibitsNum;
    @Nullable
    public final com.base.library.widget.TintTexView tvNav;
    @Nullable
    public final android.widget.TextView tvScenicDetails;
    @Nullable
    public final android.widget.TextView tvName;

    /**
     * Public and assigned by the subclass's `setMuseumInfo`. The base constructor leaves it null.
     */
    public com.zalvarex.travel.bean.MuseumInfo museumInfo;

    public TravelItemActivityMuseumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.base.library.widget.TintImageView ivDistance
        , android.widget.ImageView ivImage
        , android.widget.LinearLayout layoutAddress
        , android.widget.TextView tvDistance
        , com.base.library.widget.TintTexView tvExhibitsNum
        , com.base.library.widget.TintTexView tvNav
        , android.widget.TextView tvScenicDetails
        , android.widget.TextView tvName
    ) {
        // `_localFieldCount` is the number of observable fields the subclass tracks. The museum
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDistance = ivDistance;
        this.ivImage = ivImage;
        this.layoutAddress = layoutAddress;
        this.tvDistance = tvDistance;
        this.tvExhibitsNum = tvExhibitsNum;
        this.tvNav = tvNav;
        this.tvScenicDetails = tvScenicDetails;
        this.tvName = tvName;
    }

    /**
     * Implementations are expected to store the bean and schedule a rebind.
     */
    public abstract void setMuseumInfo(@Nullable com.zalvarex.travel.bean.MuseumInfo museumInfo);
}
