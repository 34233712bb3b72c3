/*
 * Holds the six views of the more-tools sheet, which a subclass pulls from the inflated layout and
 * passes in: the close image, three recycler lists for tools, data and the bottom row, and two
 * linear layouts. Every field is final and is set only in the constructor, so callers attach
 * adapters and listeners to these views rather than replacing them.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the more-tools sheet: close button and the tool, data and bottom grids.
 */
public abstract class TravelDialogScenicMoreToolsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImageView;
    @NonNull
    public final RecyclerView toolsRecyclerView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView dataRecyclerView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RecyclerView bottomRecyclerView;

    /**
     * _localFieldCount is the number of observable fields the base class tracks; the
     * implementation shown passes 0.
     */
    public TravelDialogScenicMoreToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImageView, RecyclerView toolsRecyclerView, LinearLayout linearLayout, RecyclerView dataRecyclerView, LinearLayout bottomLayout, RecyclerView bottomRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImageView = closeImageView;
        this.toolsRecyclerView = toolsRecyclerView;
        this.linearLayout = linearLayout;
        this.dataRecyclerView = dataRecyclerView;
        this.bottomLayout = bottomLayout;
        this.bottomRecyclerView = bottomRecyclerView;
    }
}
