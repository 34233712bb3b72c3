/*
 * Holds final references to one planning-content item's views: a LinearLayout container, an
 * ImageView, and title and description TextViews. A subclass resolves these views and passes them
 * in this order to the constructor, which only stores them.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One spot of the planning list: picture, name and introduction.
 */
public abstract class ItemItineraryPlanningContentBinding extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;
    public final android.widget.TextView description;

    public ItemItineraryPlanningContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.ImageView icon
            , android.widget.TextView title
            , android.widget.TextView description
    ) {
        // The local field count comes from the subclass, which passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
        this.description = description;
    }
}
