/*
 * Declares the one ImageView field, ivFoward, which a concrete binding supplies from its inflated
 * layout while passing the observed-field count on to ViewDataBinding.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentItineraryDiaryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivFoward;

    public FragmentItineraryDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivFoward
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFoward = ivFoward;
    }
}
