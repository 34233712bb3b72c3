/*
 * Declares the views and an untyped data variable for a custom line option item: tips text, arrow
 * image, input layout, options list, hour and confirm text, and an interval view. The constructor
 * stores each view reference in the final field of the same name.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TravelItemScenicLineV3CustomBinding extends ViewDataBinding {

    public TravelItemScenicLineV3CustomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView customTips, ImageView arrowImage, LinearLayout inputLayout, RecyclerView optionsList, TextView hourText, TextView confirmText, View interval) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customTips = customTips;
        this.arrowImage = arrowImage;
        this.inputLayout = inputLayout;
        this.optionsList = optionsList;
        this.hourText = hourText;
        this.confirmText = confirmText;
        this.interval = interval;
    }

    /**
     * Holds any object and starts as null.
     */
    public Object data;
    // views
    @NonNull
    public final TextView customTips;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final RecyclerView optionsList;
    @NonNull
    public final TextView hourText, confirmText;
    @NonNull
    public final View interval;
}
