/*
 * Holds the checkable text view of a hot-recommendation tab, plus the selected flag and category
 * that the subclass turns into checked state, background and label.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.HotRecommendType;

public abstract class TravelItemSearchHotTabBinding extends ViewDataBinding {
    public final CheckedTextView tvTab;
    public Boolean mSelected;
    public HotRecommendType mHotType;

    public TravelItemSearchHotTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckedTextView tvTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTab = tvTab;
    }
}
