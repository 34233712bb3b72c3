/*
 * Holds typed, final references to the exhibit search page's root layout, status bar view and
 * result list, plus the bindings of its two included layouts. A concrete subclass supplies them
 * through the constructor after locating the views.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the exhibit search page: search bar include, result list and the included audio
 * control.
 */
public abstract class TravelActivityMuseumHallListSearchBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final View viewStatusBar;
    @NonNull
    public final TravelLayoutSearchScenicLevel2Binding layoutSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TravelLayoutAudioControlV2Binding layoutPlayer;

    /**
     * Passes the component, root and count of observed fields to ViewDataBinding, then stores each
     * reference as given, with no null checks.
     */
    public TravelActivityMuseumHallListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, View viewStatusBar, TravelLayoutSearchScenicLevel2Binding layoutSearch, RecyclerView recyclerView, TravelLayoutAudioControlV2Binding layoutPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.viewStatusBar = viewStatusBar;
        this.layoutSearch = layoutSearch;
        this.recyclerView = recyclerView;
        this.layoutPlayer = layoutPlayer;
    }
}
