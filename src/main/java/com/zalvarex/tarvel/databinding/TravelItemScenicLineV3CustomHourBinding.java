/*
 * Declares a title TextView and two plain variables for a custom hour item: an hour string and a
 * nullable Boolean enabled flag. The constructor only stores the title view.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TravelItemScenicLineV3CustomHourBinding extends ViewDataBinding {

    public TravelItemScenicLineV3CustomHourBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public String hourText;
    public Boolean hourEnabled;

    // views
    @NonNull
    public final TextView titleText;
}
