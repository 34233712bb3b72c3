/*
 * Abstract base for the selectable museum hall list item, holding an important flag and a
 * MuseumHallBean as public fields; it declares no views, and its constructor only passes the root
 * and field count to the base class.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.MuseumHallBean;

public abstract class TravelItemActivityMuseumHallListSelectBinding extends ViewDataBinding {

    public Boolean important;
    public MuseumHallBean museumHall;

    public TravelItemActivityMuseumHallListSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
