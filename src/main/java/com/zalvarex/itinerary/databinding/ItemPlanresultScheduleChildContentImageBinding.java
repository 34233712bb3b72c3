package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One photo of a schedule row; the spot lists bind it as data, the food lists as photo.
 */
public abstract class ItemPlanresultScheduleChildContentImageBinding extends ViewDataBinding {
    public final android.widget.ImageView image;
    public com.zalvarex.travel.bean.ScenicPhoto mData;
    public com.zalvarex.travel.bean.ScenicPhoto mPhoto;

    public ItemPlanresultScheduleChildContentImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setData(com.zalvarex.travel.bean.ScenicPhoto data);

    public abstract void setPhoto(com.zalvarex.travel.bean.ScenicPhoto photo);
}
