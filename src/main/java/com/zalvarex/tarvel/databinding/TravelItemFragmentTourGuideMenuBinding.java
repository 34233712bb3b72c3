package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;

/**
 * Base binding for a guide menu entry. The subclass sets function through the BR.model variable;
 * a null function shows defaults.
 */
public abstract class TravelItemFragmentTourGuideMenuBinding extends ViewDataBinding {

    public TravelItemFragmentTourGuideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, TextView nameText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameText = nameText;
        this.countText = countText;
    }

    public FunctionBean function;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameText, countText;
}
