/*
 * Holds final references to the LinearLayout container and title TextView of one planning-title
 * item; a subclass supplies both views, in that order, to the constructor.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Day title of the planning list.
 */
public abstract class ItemItineraryPlanningTitleBinding extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView title;

    public ItemItineraryPlanningTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.title = title;
    }
}
