/*
 * Holds final references to the loading container, the list and the loading view of a check-in
 * list layout. A subclass constructor fills them once with views it has already found in the
 * inflated layout.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the check-in activity list page: list, loading view and LoadSir target.
 */
public abstract class TravelFragmentCheckInActivityListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout viewLoading;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final View layoutLoading;

    /**
     * The three views are assigned in parameter order. _bindingComponent and _localFieldCount go
     * straight to ViewDataBinding.
     */
    public TravelFragmentCheckInActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout viewLoading, RecyclerView rvList, View layoutLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewLoading = viewLoading;
        this.rvList = rvList;
        this.layoutLoading = layoutLoading;
    }
}
