/*
 * Keeps final references to the status bar view, the listening preference and feedback text
 * entries, the tab row and the page pager of a listen-freely screen. A subclass constructor
 * supplies them from the inflated layout, and they are fixed after that.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding of the listen-freely tab: preference and feedback entries, tabs and pager.
 */
public abstract class TravelFragmentListenFreelyBinding extends ViewDataBinding {

    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView tvListeningPreferences;
    @NonNull
    public final TextView tvFeedback;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The five views arrive in the same order the fields are declared. _bindingComponent and
     * _localFieldCount go straight to ViewDataBinding.
     */
    public TravelFragmentListenFreelyBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBar, TextView tvListeningPreferences, TextView tvFeedback, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.tvListeningPreferences = tvListeningPreferences;
        this.tvFeedback = tvFeedback;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
