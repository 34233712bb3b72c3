/*
 * Base type for the vehicle-choice binding of the custom itinerary. It exposes the RadioGroup
 * holding the choices as a single final field.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Vehicle choice of the custom itinerary: self-drive, flight or other.
 */
public abstract class LayoutCustomizedItinearayVehicleBinding extends ViewDataBinding {
    public final android.widget.RadioGroup radioGroup;

    /**
     * The RadioGroup argument is stored unchanged as radioGroup.
     */
    public LayoutCustomizedItinearayVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RadioGroup radioGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
    }
}
