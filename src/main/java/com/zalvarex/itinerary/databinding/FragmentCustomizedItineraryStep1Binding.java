/*
 * Holds the eight views of step 1 of the custom itinerary; a subclass constructor hands them in,
 * and they stay as final public fields for callers to read.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Step 1 of the custom itinerary: destination city and travel dates.
 */
public abstract class FragmentCustomizedItineraryStep1Binding extends ViewDataBinding {
    /**
     * The two ConstraintLayout containers are clData and clLocation; there are four ImageView
     * fields named with Start and End, and two TextView fields, tvDate and tvCity.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clData;
    public final androidx.constraintlayout.widget.ConstraintLayout clLocation;
    public final android.widget.ImageView ivEndData;
    public final android.widget.ImageView ivEndLocation;
    public final android.widget.ImageView ivStartData;
    public final android.widget.ImageView ivStartLocation;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvCity;

    public FragmentCustomizedItineraryStep1Binding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clData
            , androidx.constraintlayout.widget.ConstraintLayout clLocation
            , android.widget.ImageView ivEndData
            , android.widget.ImageView ivEndLocation
            , android.widget.ImageView ivStartData
            , android.widget.ImageView ivStartLocation
            , android.widget.TextView tvDate
            , android.widget.TextView tvCity
    ) {
        // Fields are assigned only after super returns and in parameter order. A subclass must
        // pass views in exactly that order, since several share a type and a swap would still
        // compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.clData = clData;
        this.clLocation = clLocation;
        this.ivEndData = ivEndData;
        this.ivEndLocation = ivEndLocation;
        this.ivStartData = ivStartData;
        this.ivStartLocation = ivStartLocation;
        this.tvDate = tvDate;
        this.tvCity = tvCity;
    }
}
