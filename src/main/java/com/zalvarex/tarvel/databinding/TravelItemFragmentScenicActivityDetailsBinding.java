/*
 * Holds the cover image view and a title string for a scenic activity details item; the
 * constructor stores the passed image view unchanged after ViewDataBinding setup.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TravelItemFragmentScenicActivityDetailsBinding extends ViewDataBinding {
    public final ImageView ivCover;
    public String mTitle;

    public TravelItemFragmentScenicActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCover
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
    }
}
