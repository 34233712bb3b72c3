/*
 * Holds the views of a trip overview row as public final fields that the generated subclass
 * supplies through this constructor, the root being the EditLinearLayout field.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPlanresulttripoverviewBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ImageView icon;
    /**
     * Receives the root view of the inflated row (slot 0 in the subclass), not a child of it.
     */
    public final com.zalvarex.itinerary.widget.EditLinearLayout rootLayout;
    public final android.widget.TextView contentText;
    public final android.widget.TextView deleteText;
    public final android.widget.TextView titleText;

    public ItemPlanresulttripoverviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , android.widget.ImageView icon
            , com.zalvarex.itinerary.widget.EditLinearLayout rootLayout
            , android.widget.TextView contentText
            , android.widget.TextView deleteText
            , android.widget.TextView titleText
    ) {
        // The local field count is handed to ViewDataBinding unchanged; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.contentText = contentText;
        this.deleteText = deleteText;
        this.titleText = titleText;
    }
}
