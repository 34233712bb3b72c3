/*
 * Declares the four views of the second title search layout and a hint string. The subclass
 * implements setHint to store the value and schedule a rebind that puts it on the text field.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TravelLayoutSearchTitleV2Binding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSearch;

    /**
     * Writing this field directly does not mark the binding dirty. Only setHint or invalidateAll
     * leads to the hint being written to the view.
     */
    public String hint;

    public TravelLayoutSearchTitleV2Binding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivBack, ImageView ivClose, ImageView ivSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivSearch = ivSearch;
    }

    /**
     * Implementations must store the value, mark it dirty and request a rebind. Otherwise the text
     * field keeps its old hint.
     */
    public abstract void setHint(@Nullable String hint);
}
