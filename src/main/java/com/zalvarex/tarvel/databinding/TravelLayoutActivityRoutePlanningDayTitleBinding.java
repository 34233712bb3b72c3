/*
 * Abstract holder of the views in a route planning day title row. These are the day number and
 * text, a daily itinerary label, a route planning label inside its own LinearLayout, a CheckBox
 * switch, an ImageView button and a ConstraintLayout. It declares no bound variable, and the
 * constructor only stores the views a subclass finds.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a route planning day title: day number and text, route switch and button.
 */
public abstract class TravelLayoutActivityRoutePlanningDayTitleBinding extends ViewDataBinding {

    /**
     * Typed as an ImageView, so it has no checked state, unlike cbSwitch.
     */
    @NonNull
    public final ImageView cbButton;
    @NonNull
    public final CheckBox cbSwitch;
    @NonNull
    public final LinearLayout llRoutePlanning;
    @NonNull
    public final TextView tvDailyItinerary;
    @NonNull
    public final TextView tvDayNumber;
    @NonNull
    public final TextView tvDayText;
    @NonNull
    public final TextView tvRoutePlanning;
    @NonNull
    public final ConstraintLayout layoutRoot;

    /**
     * Stores each view in the field of the same name; the order of the parameters fixes which view
     * goes where.
     */
    public TravelLayoutActivityRoutePlanningDayTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cbButton, CheckBox cbSwitch, LinearLayout llRoutePlanning, TextView tvDailyItinerary, TextView tvDayNumber, TextView tvDayText, TextView tvRoutePlanning, ConstraintLayout layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbButton = cbButton;
        this.cbSwitch = cbSwitch;
        this.llRoutePlanning = llRoutePlanning;
        this.tvDailyItinerary = tvDailyItinerary;
        this.tvDayNumber = tvDayNumber;
        this.tvDayText = tvDayText;
        this.tvRoutePlanning = tvRoutePlanning;
        this.layoutRoot = layoutRoot;
    }
}
