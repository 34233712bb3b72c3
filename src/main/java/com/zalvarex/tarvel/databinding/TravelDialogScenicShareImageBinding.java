/*
 * Holds the views of the scenic share picture, passed in by a subclass: images for the scenic
 * photo, its text overlay, logo, tips and QR code, text views for the name, city and tips, a root
 * LinearLayout and two ImageViews named viewDiving and viewDiving2. A parent share sheet reaches
 * these through its nested binding, so filling in the name, city, photo and QR code is done on
 * these fields.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the scenic share picture: scenic image, name, city, tips and QR code.
 */
public abstract class TravelDialogScenicShareImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final ImageView ivScenicImage;
    @NonNull
    public final ImageView ivScenicImageText;
    @NonNull
    public final ImageView ivTips;
    /**
     * The picture's outer LinearLayout, separate from the binding's root view argument.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final ImageView viewDiving;
    @NonNull
    public final ImageView viewDiving2;

    /**
     * Each view is stored once in a final field; the subclass decides _localFieldCount.
     */
    public TravelDialogScenicShareImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLogo, ImageView ivQrCode, ImageView ivScenicImage, ImageView ivScenicImageText, ImageView ivTips, LinearLayout rootLayout, TextView tvCity, TextView tvName, TextView tvTips, ImageView viewDiving, ImageView viewDiving2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.ivQrCode = ivQrCode;
        this.ivScenicImage = ivScenicImage;
        this.ivScenicImageText = ivScenicImageText;
        this.ivTips = ivTips;
        this.rootLayout = rootLayout;
        this.tvCity = tvCity;
        this.tvName = tvName;
        this.tvTips = tvTips;
        this.viewDiving = viewDiving;
        this.viewDiving2 = viewDiving2;
    }
}
