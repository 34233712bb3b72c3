/*
 * Holds the two text views of a food description block, a title and its content, which a subclass
 * passes in once after locating them in the inflated layout; neither field is reassigned
 * afterwards.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of one food description block: title and text.
 */
public abstract class TravelLayoutLocalFoodDescribeBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;

    public TravelLayoutLocalFoodDescribeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
    }
}
