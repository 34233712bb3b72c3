/*
 * Keeps an image view, a FrameLayout, a material TabLayout, a divider view and a ViewPager2 for a
 * line list dialog, set once by a subclass through the constructor.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TravelDialogScenicLineListV2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The five views are stored in the order passed, which matches the field order; the first
     * three arguments go to the superclass.
     */
    public TravelDialogScenicLineListV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , FrameLayout frameLayout
        , TabLayout tabLayout
        , View divider
        , ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.viewPager = viewPager;
    }
}
