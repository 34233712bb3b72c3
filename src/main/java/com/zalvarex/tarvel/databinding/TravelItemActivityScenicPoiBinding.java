/*
 * Holds the icon and name views of one facility type tab, which has two inputs: the
 * ScenicInfraTypeBean and a selected flag. The subclass passes the views in and implements both
 * setters, each of which stores its value and schedules a rebind.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.ScenicInfraTypeBean;

/**
 * Base binding of one facility type tab: icon and name; the type and its selected state arrive
 * through setModel and setSelected.
 */
public abstract class TravelItemActivityScenicPoiBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView tvName;
    @Bindable
    protected ScenicInfraTypeBean mModel;
    /**
     * A boxed Boolean, so null is possible; the subclass treats null as not selected when
     * rebinding.
     */
    @Bindable
    protected Boolean mSelected;

    public TravelItemActivityScenicPoiBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.tvName = tvName;
    }

    public abstract void setModel(@Nullable ScenicInfraTypeBean model);

    public abstract void setSelected(@Nullable Boolean selected);
}
