/*
 * Holds the city list and the confirm button of the selected cities bar, which a subclass passes
 * in once from the inflated layout; both references are final.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the selected cities bar: city list and confirm button.
 */
public abstract class TravelLayoutMultipleSelectCityListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvCity;
    @NonNull
    public final TextView confirmButton;

    public TravelLayoutMultipleSelectCityListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCity, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCity = rvCity;
        this.confirmButton = confirmButton;
    }
}
