/*
 * Declares the two views of a pathway stop row and the untyped value that fills it, so a subclass
 * can accept a SearchBean or any other object.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintImageView;

/**
 * Base binding of one pathway stop: name and delete icon; the stop arrives through setPathway.
 */
public abstract class TravelItemActivitySearchPathwayBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;
    @NonNull
    public final TintImageView deleteIcon;
    /**
     * Typed Object rather than String; the implementing subclass decides how to turn it into
     * display text.
     */
    @Bindable
    protected Object mPathway;

    public TravelItemActivitySearchPathwayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TintImageView deleteIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.deleteIcon = deleteIcon;
    }

    public abstract void setPathway(@Nullable Object pathway);
}
