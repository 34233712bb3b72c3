/*
 * Keeps a title view and a second text view, both fixed at construction, plus a public selected
 * flag; the class itself only stores the two views.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TravelItemSearchHotTitleBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvMore;
    public Boolean selected;

    public TravelItemSearchHotTitleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvTitle, TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvMore = tvMore;
    }
}
