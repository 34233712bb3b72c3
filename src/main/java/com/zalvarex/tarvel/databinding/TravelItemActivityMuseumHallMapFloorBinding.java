/*
 * Declares the floor-tab binding type with its two inputs, the floor bean and the selected flag,
 * which the implementing class reads during binding.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.MuseumHallFloorBean;

public abstract class TravelItemActivityMuseumHallMapFloorBinding extends ViewDataBinding {
    public MuseumHallFloorBean floor;
    public Boolean selected;

    public TravelItemActivityMuseumHallMapFloorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
