package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Full-screen edit tip: the tip picture over a frame that closes the dialog. TravelEditDialog finds the views by id.
 */
public abstract class DialogTravelEditBinding extends ViewDataBinding {
    public final android.widget.ImageView ivTip;

    public DialogTravelEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTip = ivTip;
    }
}
