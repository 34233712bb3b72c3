/*
 * Declares the title search layout's four views and a hint string. setHint is left to the
 * subclass, which stores the hint and schedules the pass that writes it onto the text field.
 * setSearchText writes text straight to the field instead.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TravelLayoutSearchTitleBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSearch;

    /**
     * Assigning this field directly sets no dirty flag. A new value reaches the text field only
     * after setHint or a full invalidation.
     */
    public String hint;

    public TravelLayoutSearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivBack, ImageView ivClose, ImageView ivSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivSearch = ivSearch;
    }

    public abstract void setHint(@Nullable String hint);

    /**
     * Sets the field's text at once, outside any binding pass. A null text leaves the field empty,
     * as TextView does with null.
     */
    public void setSearchText(@Nullable String text) {
        etSearch.setText(text);
    }
}
