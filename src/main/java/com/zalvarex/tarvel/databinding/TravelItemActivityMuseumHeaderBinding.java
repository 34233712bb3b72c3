/*
 * Declares the museum details header binding. It holds the header's views: four edge views, a
 * cover image, a title row with its text, icon and arrow, an info layout and a nested binding for
 * the museum data layout. It also declares setDetails for the details bean.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.MuseumDetailsBean;

public abstract class TravelItemActivityMuseumHeaderBinding extends ViewDataBinding {
    public final View viewTop;
    public final View viewBottom;
    public final View viewLeft;
    public final View viewRight;
    public final ImageView ivCover;
    public final TravelLayoutMuseumDataBinding includeData;
    public final LinearLayout layoutInfo;
    public final RelativeLayout layoutTitle;
    public final TextView tvTitle;
    public final ImageView ivIcon;
    public final ImageView ivArrow;

    public MuseumDetailsBean details;

    /**
     * layoutGuide, tvGuideTitle and viewGuideLine are not final and are not assigned by the
     * constructor, so they stay null until other code sets them.
     */
    public android.widget.LinearLayout layoutGuide;
    public android.widget.TextView tvGuideTitle;
    public android.view.View viewGuideLine;

    /**
     * Stores each passed view as given, in the same order as the parameters.
     */
    public TravelItemActivityMuseumHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewTop, View viewBottom, View viewLeft, View viewRight, ImageView ivCover, TravelLayoutMuseumDataBinding includeData, LinearLayout layoutInfo, RelativeLayout layoutTitle, TextView tvTitle, ImageView ivIcon, ImageView ivArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTop = viewTop;
        this.viewBottom = viewBottom;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
        this.ivCover = ivCover;
        this.includeData = includeData;
        this.layoutInfo = layoutInfo;
        this.layoutTitle = layoutTitle;
        this.tvTitle = tvTitle;
        this.ivIcon = ivIcon;
        this.ivArrow = ivArrow;
    }

    /**
     * Subclasses decide how the details bean is stored and how a change reaches the views.
     */
    public abstract void setDetails(MuseumDetailsBean details);
}
