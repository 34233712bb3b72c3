/*
 * Gives one overview edit row typed, final access to its container, title, content and delete
 * views, so code that fills the row uses fields instead of id lookups;
 * ItemPlanresultOverviewEditBindingImpl finds the views and passes them in.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One day of the overview edit list: title, content and the delete button.
 */
public abstract class ItemPlanresultOverviewEditBinding extends ViewDataBinding {
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView title;
    public final android.widget.TextView content;
    public final android.widget.TextView delete;

    /**
     * Views must arrive in this order; the Impl passes binding slots 1 to 4 here.
     */
    public ItemPlanresultOverviewEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout contentLayout
            , android.widget.TextView title
            , android.widget.TextView content
            , android.widget.TextView delete
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.title = title;
        this.content = content;
        this.delete = delete;
    }
}
