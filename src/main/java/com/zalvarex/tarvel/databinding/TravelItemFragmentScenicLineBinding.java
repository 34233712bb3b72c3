/*
 * Holds final references to a scenic line row's photo, distance and scenic containers, navigation
 * text, name and summary text, and a divider view, plus the ScenicLineItem last bound. The
 * constructor only passes the root and the field count to ViewDataBinding and stores the views.
 * The subclass fills mItem and writes it into the views.
 */
package com.zalvarex.tarvel.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.ScenicLineItem;

public abstract class TravelItemFragmentScenicLineBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivPhoto;
    @NonNull
    public final android.widget.LinearLayout layoutDistance;
    @NonNull
    public final android.widget.RelativeLayout layoutScenic;
    @NonNull
    public final android.widget.TextView tvNavigation;
    @NonNull
    public final android.widget.TextView tvScenicName;
    @NonNull
    public final android.widget.TextView tvSummary;
    @NonNull
    public final android.view.View viewInterval;
    /**
     * Set by the subclass's setItem and null until then; a binding pass treats a null item as
     * blank text with the summary hidden.
     */
    public ScenicLineItem mItem;

    public TravelItemFragmentScenicLineBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivPhoto, android.widget.LinearLayout layoutDistance
        , android.widget.RelativeLayout layoutScenic, android.widget.TextView tvNavigation
        , android.widget.TextView tvScenicName, android.widget.TextView tvSummary
        , android.view.View viewInterval
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.layoutDistance = layoutDistance;
        this.layoutScenic = layoutScenic;
        this.tvNavigation = tvNavigation;
        this.tvScenicName = tvScenicName;
        this.tvSummary = tvSummary;
        this.viewInterval = viewInterval;
    }
}
