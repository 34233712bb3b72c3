/*
 * Keeps final references to the advanced options block of a route planning form. These are the
 * toggle row, its check box and arrow, the content area and its frame, a scenic text entry and a
 * theme list. A subclass constructor passes them in once, and they are fixed after that.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the advanced options block of the route planning form.
 */
public abstract class TravelFragmentRoutePlanningAdditionalLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutAdvancedToggle;
    @NonNull
    public final CheckBox cbAdvanced;
    @NonNull
    public final ImageView ivAdvancedArrow;
    @NonNull
    public final LinearLayout layoutAdvancedContent;
    @NonNull
    public final FrameLayout layoutAdvancedFrame;
    @NonNull
    public final TextView tvScenic;
    @NonNull
    public final RecyclerView rvTheme;

    /**
     * The seven views are stored in parameter order. _localFieldCount goes to ViewDataBinding,
     * which uses it as the number of observed fields.
     */
    public TravelFragmentRoutePlanningAdditionalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutAdvancedToggle, CheckBox cbAdvanced, ImageView ivAdvancedArrow, LinearLayout layoutAdvancedContent, FrameLayout layoutAdvancedFrame, TextView tvScenic, RecyclerView rvTheme) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAdvancedToggle = layoutAdvancedToggle;
        this.cbAdvanced = cbAdvanced;
        this.ivAdvancedArrow = ivAdvancedArrow;
        this.layoutAdvancedContent = layoutAdvancedContent;
        this.layoutAdvancedFrame = layoutAdvancedFrame;
        this.tvScenic = tvScenic;
        this.rvTheme = rvTheme;
    }
}
