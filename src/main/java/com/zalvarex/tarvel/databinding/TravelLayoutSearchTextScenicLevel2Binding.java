/*
 * Holds final references to five views of a search layout. Here etSearch is a read-only TextView
 * rather than an editable field, so text reaches it only through code. The concrete subclass finds
 * the views and passes them into the constructor once.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintImageView;

public abstract class TravelLayoutSearchTextScenicLevel2Binding extends ViewDataBinding {
    @NonNull
    public final TextView etSearch;

    @NonNull
    public final TintImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TintImageView ivSearch;

    @NonNull
    public final RelativeLayout layoutSearch;

    /**
     * The subclass must pass the text view, back icon, close icon, search icon and container in
     * this order. Each parameter is stored unchanged.
     */
    public TravelLayoutSearchTextScenicLevel2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView etSearch, TintImageView ivBack, ImageView ivClose, TintImageView ivSearch, RelativeLayout layoutSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivSearch = ivSearch;
        this.layoutSearch = layoutSearch;
    }
}
