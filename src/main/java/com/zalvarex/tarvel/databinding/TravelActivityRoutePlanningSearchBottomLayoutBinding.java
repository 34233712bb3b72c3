package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the two views of the route planning search bottom bar. The subclass supplies them after
 * mapping. No variables are declared for this layout.
 */
public abstract class TravelActivityRoutePlanningSearchBottomLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnAdd;
    @NonNull
    public final com.base.library.widget.TintTexView tvDay;

    /**
     * This constructor will bind this to a non-null root used as the View for the given DataBindingComponent.
     * @param root The root of the view hierarchy that is used for finding views that need to be bound.
     * @param localFieldCount The number of fields necessary to bind in this class.
     */
    public TravelActivityRoutePlanningSearchBottomLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView btnAdd, com.base.library.widget.TintTexView tvDay) {
        super(bindingComponent, root, localFieldCount);
        this.btnAdd = btnAdd;
        this.tvDay = tvDay;
    }

}
