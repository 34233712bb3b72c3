/*
 * Holds the tour guide screen's view references and its view model slot, for a concrete subclass
 * to fill. The subclass passes every view, plus the three nested bindings for the included header,
 * title bar and message layouts, into the constructor once. After that the references are final.
 * Only the view model can change later, and it can only be stored through setViewModel, which
 * every subclass has to implement.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.base.library.widget.NestedAppBarLayout;
import com.base.library.widget.NestedCoordinatorLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.travel.viewModel.TourGuideFragmentVM;
import com.zalvarex.travel.widget.MultiLevelDrawerLayout;

/**
 * Base binding of the tour guide tab: drawer, collapsing header and title bar includes, tab
 * layout, pager and component slots; the view model arrives through setViewModel.
 */
public abstract class TravelFragmentTourGuideBinding extends ViewDataBinding {

    @NonNull
    public final NestedAppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final NestedCoordinatorLayout coordinator;
    @NonNull
    public final MultiLevelDrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout layouTab;
    /**
     * This is the binding of an included layout, not a plain view, so the header's own views are
     * reached through this object's fields.
     */
    @NonNull
    public final TravelFragmentTourGuideHeaderBinding includedHeader;
    @NonNull
    public final FrameLayout layoutMessageComponent;
    @NonNull
    public final FrameLayout layoutNearbyRemindComponent;
    @NonNull
    public final TravelFragmentTourGuideTitleBarBinding includedTitleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TravelLayoutDialogPopuMessageBinding includedMessage;
    @NonNull
    public final FrameLayout viewScroll;
    @Bindable
    protected TourGuideFragmentVM mViewModel;

    /**
     * Hands the binding component, root and local-field count to ViewDataBinding first, then
     * stores each argument as given, in parameter order, with no checks.
     */
    public TravelFragmentTourGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedAppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, NestedCoordinatorLayout coordinator, MultiLevelDrawerLayout drawerLayout, FrameLayout layouTab, TravelFragmentTourGuideHeaderBinding includedHeader, FrameLayout layoutMessageComponent, FrameLayout layoutNearbyRemindComponent, TravelFragmentTourGuideTitleBarBinding includedTitleBar, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager, TravelLayoutDialogPopuMessageBinding includedMessage, FrameLayout viewScroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.drawerLayout = drawerLayout;
        this.layouTab = layouTab;
        this.includedHeader = includedHeader;
        this.layoutMessageComponent = layoutMessageComponent;
        this.layoutNearbyRemindComponent = layoutNearbyRemindComponent;
        this.includedTitleBar = includedTitleBar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.includedMessage = includedMessage;
        this.viewScroll = viewScroll;
    }

    /**
     * Null is accepted. What a new value does to the views is decided entirely by the implementing
     * subclass.
     */
    public abstract void setViewModel(@Nullable TourGuideFragmentVM viewModel);
}
