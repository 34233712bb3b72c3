/*
 * Declares the binding for the tour guide header layout: the four views and the nested city
 * binding are stored as final fields passed in by the subclass constructor, next to a bindable
 * view model slot that setVariable fills.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.travel.viewModel.TourGuideFragmentVM;

public abstract class TravelFragmentTourGuideHeaderBinding extends ViewDataBinding {

    @NonNull
    public final View banSliding;
    @NonNull
    public final FrameLayout layoutBanner;
    @NonNull
    public final TravelLayoutTourGuideCityBinding includedCity;
    @NonNull
    public final LinearLayout layoutNoticeComponent;
    @NonNull
    public final RecyclerView rvMenu;
    /**
     * Holds the model handed in through setVariable; the subclass only assigns it and does not
     * read it.
     */
    @Bindable
    public TourGuideFragmentVM mViewModel;

    /**
     * _localFieldCount tells the parent how many observed fields to track; the subclass passes 1,
     * for the nested city binding.
     */
    public TravelFragmentTourGuideHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, View banSliding, FrameLayout layoutBanner, TravelLayoutTourGuideCityBinding includedCity, LinearLayout layoutNoticeComponent, RecyclerView rvMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banSliding = banSliding;
        this.layoutBanner = layoutBanner;
        this.includedCity = includedCity;
        this.layoutNoticeComponent = layoutNoticeComponent;
        this.rvMenu = rvMenu;
    }
}
