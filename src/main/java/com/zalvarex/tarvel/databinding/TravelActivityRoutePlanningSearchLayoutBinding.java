package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the search bar's views: the text field plus the close and search icons. They are set once
 * by the subclass after mapping. The layout declares no bound variables.
 */
public abstract class TravelActivityRoutePlanningSearchLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivSearch;

    /**
     * This constructor will bind this to a non-null root used as the View for the given DataBindingComponent.
     * @param root The root of the view hierarchy that is used for finding views that need to be bound.
     * @param localFieldCount The number of fields necessary to bind in this class.
     */
    public TravelActivityRoutePlanningSearchLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.EditText etSearch, android.widget.ImageView ivClose, android.widget.ImageView ivSearch) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.ivClose = ivClose;
        this.ivSearch = ivSearch;
    }

}
