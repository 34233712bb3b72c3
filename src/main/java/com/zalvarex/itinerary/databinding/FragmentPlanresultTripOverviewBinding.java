/*
 * Keeps typed references to the fifteen views of the plan overview page, plus a slot for its view
 * model. A subclass maps the inflated layout and passes every view through the constructor in a
 * fixed order. It also implements setViewModel to store the model and schedule a rebind. Callers
 * get the concrete view types, including SpringNestedScrollView from the base library and the
 * app's GridOverlayTextView and DashedTextView.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Overview page of a plan: highlights, the day overview, the luggage list and the memo.
 */
public abstract class FragmentPlanresultTripOverviewBinding extends ViewDataBinding {
    public final com.base.library.widget.SpringNestedScrollView scrollView;
    public final android.widget.LinearLayout llContent;
    public final android.widget.TextView tvHighlightTitle;
    public final android.view.View viewHighlightLine;
    public final android.widget.TextView tvHighlightContent;
    /**
     * tvHeightlight is a separate TextView from tvHighlightContent, and both are filled from their
     * own slots.
     */
    public final android.widget.TextView tvHeightlight;
    public final android.widget.TextView tvTripTitle;
    public final android.view.View viewTripLine;
    public final android.widget.LinearLayout llTrip;
    public final android.widget.TextView tvOverview;
    public final android.widget.TextView tvLuggageTitle;
    public final android.widget.ImageView ivLuggage;
    public final com.zalvarex.itinerary.widget.GridOverlayTextView tvListContent;
    public final android.widget.ImageView ivNote;
    public final com.zalvarex.itinerary.widget.DashedTextView tvNoteContent;
    /**
     * Stays null until setViewModel runs. Unlike the view fields it is not final, because the
     * model can be replaced after construction.
     */
    public com.zalvarex.itinerary.viewModel.PlanResultTripOverviewModel mViewModel;

    public FragmentPlanresultTripOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.base.library.widget.SpringNestedScrollView scrollView
            , android.widget.LinearLayout llContent
            , android.widget.TextView tvHighlightTitle
            , android.view.View viewHighlightLine
            , android.widget.TextView tvHighlightContent
            , android.widget.TextView tvHeightlight
            , android.widget.TextView tvTripTitle
            , android.view.View viewTripLine
            , android.widget.LinearLayout llTrip
            , android.widget.TextView tvOverview
            , android.widget.TextView tvLuggageTitle
            , android.widget.ImageView ivLuggage
            , com.zalvarex.itinerary.widget.GridOverlayTextView tvListContent
            , android.widget.ImageView ivNote
            , com.zalvarex.itinerary.widget.DashedTextView tvNoteContent
    ) {
        // The constructor assigns no model, so a fresh binding has none until a caller supplies
        // one.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.llContent = llContent;
        this.tvHighlightTitle = tvHighlightTitle;
        this.viewHighlightLine = viewHighlightLine;
        this.tvHighlightContent = tvHighlightContent;
        this.tvHeightlight = tvHeightlight;
        this.tvTripTitle = tvTripTitle;
        this.viewTripLine = viewTripLine;
        this.llTrip = llTrip;
        this.tvOverview = tvOverview;
        this.tvLuggageTitle = tvLuggageTitle;
        this.ivLuggage = ivLuggage;
        this.tvListContent = tvListContent;
        this.ivNote = ivNote;
        this.tvNoteContent = tvNoteContent;
    }

    /**
     * Declared abstract so the concrete binding decides how assigning a model is recorded and
     * rebound.
     */
    public abstract void setViewModel(com.zalvarex.itinerary.viewModel.PlanResultTripOverviewModel viewModel);
}
