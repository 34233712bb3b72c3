/*
 * Holds final references to the five views of a search layout: an editable text field, two tinted
 * icons, a plain close icon and a relative-layout container. The concrete subclass finds the views
 * and passes them into the constructor. The references are set once and never reassigned.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintImageView;

public abstract class TravelLayoutSearchScenicLevel2Binding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TintImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TintImageView ivSearch;

    @NonNull
    public final RelativeLayout layoutSearch;

    /**
     * The view parameters arrive in a fixed order that the subclass must match. The local field
     * count goes straight to ViewDataBinding.
     */
    public TravelLayoutSearchScenicLevel2Binding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, TintImageView ivBack, ImageView ivClose, TintImageView ivSearch, RelativeLayout layoutSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivSearch = ivSearch;
        this.layoutSearch = layoutSearch;
    }
}
