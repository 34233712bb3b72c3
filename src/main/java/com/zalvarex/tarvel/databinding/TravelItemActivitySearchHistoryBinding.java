package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of one search history chip; the keyword arrives through setKeyword (any of the ids
 * keyword, searchHistory or item).
 */
public abstract class TravelItemActivitySearchHistoryBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;
    @Bindable
    protected String mKeyword;

    public TravelItemActivitySearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    public abstract void setKeyword(@Nullable String keyword);
}
