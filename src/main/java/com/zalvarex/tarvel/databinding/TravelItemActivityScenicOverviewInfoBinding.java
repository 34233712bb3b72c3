/*
 * Holds the three views of one overview figure and the FunctionBean shown in them. The subclass
 * finds the views in the inflated layout and passes them to this constructor. It also implements
 * setModel, which stores the bean and schedules a rebind.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;

/**
 * Base binding of one overview figure: icon, value with its unit and name; the figure arrives
 * through setModel.
 */
public abstract class TravelItemActivityScenicOverviewInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvName;
    /**
     * Only the subclass setModel writes this, and it is read when bindings run; it stays null
     * until setModel is called.
     */
    @Bindable
    protected FunctionBean mModel;

    public TravelItemActivityScenicOverviewInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvValue, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvValue = tvValue;
        this.tvName = tvName;
    }

    public abstract void setModel(@Nullable FunctionBean model);
}
