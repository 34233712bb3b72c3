/*
 * Base binding for the itinerary-create layout. It holds the `scenicImage` view passed by the
 * subclass and a public `route` field, which `setRoute` in the subclass assigns.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public abstract class TravelItemActivityItineraryCreateBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    public final ImageView scenicImage;

    public com.zalvarex.travel.bean.RoutePlanningBean route;

    public TravelItemActivityItineraryCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView scenicImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scenicImage = scenicImage;
    }
}
