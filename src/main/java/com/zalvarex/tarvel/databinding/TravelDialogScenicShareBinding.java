/*
 * Holds the share sheet's views, passed in once by a subclass. The included share-image layout
 * arrives as its own binding, so its views are reached through shareImage rather than directly.
 * Every field is final and non-null, so callers only configure these views, such as the share list
 * adapter, the tip text and the mask.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the share sheet: poster include, share channel list, tips and the dimming mask.
 */
public abstract class TravelDialogScenicShareBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;
    /**
     * A nested binding for the included poster layout, not a single view.
     */
    @NonNull
    public final TravelDialogScenicShareImageBinding shareImage;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final FrameLayout layoutPoster;
    @NonNull
    public final LinearLayout layoutTips;
    @NonNull
    public final RecyclerView rvShare;
    @NonNull
    public final TextView tvShareTips;
    @NonNull
    public final ImageView ivGift;
    /**
     * Typed as a plain View because the code only needs its View methods.
     */
    @NonNull
    public final View viewMask;

    /**
     * The subclass passes 1 for _localFieldCount, the slot that tracks shareImage.
     */
    public TravelDialogScenicShareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TravelDialogScenicShareImageBinding shareImage, LinearLayout layoutContent, FrameLayout layoutPoster, LinearLayout layoutTips, RecyclerView rvShare, TextView tvShareTips, ImageView ivGift, View viewMask) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.shareImage = shareImage;
        this.layoutContent = layoutContent;
        this.layoutPoster = layoutPoster;
        this.layoutTips = layoutTips;
        this.rvShare = rvShare;
        this.tvShareTips = tvShareTips;
        this.ivGift = ivGift;
        this.viewMask = viewMask;
    }
}
