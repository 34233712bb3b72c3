/*
 * Holds the views of the location permission bar (a blurred backdrop, background, tip, guide text
 * and close icon) plus a nullable show flag. A subclass supplies the views at construction and
 * implements setIsShow, which stores the flag that getIsShow reads back.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

/**
 * Base binding of the location permission bar: tip, guide link and close; setIsShow shows or hides
 * it.
 */
public abstract class TravelLayoutLocationPermissionBinding extends ViewDataBinding {

    @NonNull
    public final BlurView blurView;
    @NonNull
    public final LinearLayout backgroundLayout;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView guideText;
    @NonNull
    public final ImageView closeImage;
    @Bindable
    protected Boolean mIsShow;

    public TravelLayoutLocationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, BlurView blurView, LinearLayout backgroundLayout, TextView tipText, TextView guideText, ImageView closeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.backgroundLayout = backgroundLayout;
        this.tipText = tipText;
        this.guideText = guideText;
        this.closeImage = closeImage;
    }

    public abstract void setIsShow(@Nullable Boolean isShow);

    public boolean getIsShow() {
        // safeUnbox turns a null flag into false, so before setIsShow is ever called the bar reads
        // as not shown.
        return androidx.databinding.ViewDataBinding.safeUnbox(mIsShow);
    }
}
