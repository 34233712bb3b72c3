/*
 * Holds typed references to the header row, refresh text and question list of the suggestions
 * card, so callers reach these views without looking them up by id.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the suggested questions card: header, refresh button and question list.
 */
public abstract class TravelItemActivityGptTipsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final TextView tvRefresh;
    @NonNull
    public final RecyclerView rvQuestions;

    /**
     * Receives views the subclass has already located. The first three arguments pass unchanged to
     * ViewDataBinding, and the last three are kept in the final fields.
     */
    public TravelItemActivityGptTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutHeader, TextView tvRefresh, RecyclerView rvQuestions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeader = layoutHeader;
        this.tvRefresh = tvRefresh;
        this.rvQuestions = rvQuestions;
    }
}
