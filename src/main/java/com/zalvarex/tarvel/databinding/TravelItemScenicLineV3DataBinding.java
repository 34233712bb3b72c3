/*
 * Declares the view references and bindable values for a scenic line list item: nine views fixed
 * at construction, plus a line record and two Boolean switches that the subclass turns into text
 * and visibility.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintTexView;
import com.zalvarex.travel.bean.ScenicLineData;

public abstract class TravelItemScenicLineV3DataBinding extends ViewDataBinding {
    public final LinearLayout layoutDetail;
    public final LinearLayout layoutDuration;
    public final LinearLayout layoutTitle;
    public final TintTexView tvLeft;
    public final TextView tvDuration;
    public final TextView tvDurationText;
    public final TintTexView tvRight;
    public final TextView tvUseRoute;
    public final View viewDiving;
    /**
     * Line record whose lineName and lineDescription the subclass reads when it binds.
     */
    public ScenicLineData mScenicLine;
    /**
     * Whether the detail section is shown. The subclass unboxes it with safeUnbox, so null counts
     * as false.
     */
    public Boolean mExpanded;
    public Boolean mVisible;

    public TravelItemScenicLineV3DataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutDetail, LinearLayout layoutDuration, LinearLayout layoutTitle,
        TintTexView tvLeft, TextView tvDuration, TextView tvDurationText, TintTexView tvRight,
        TextView tvUseRoute, View viewDiving) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDetail = layoutDetail;
        this.layoutDuration = layoutDuration;
        this.layoutTitle = layoutTitle;
        this.tvLeft = tvLeft;
        this.tvDuration = tvDuration;
        this.tvDurationText = tvDurationText;
        this.tvRight = tvRight;
        this.tvUseRoute = tvUseRoute;
        this.viewDiving = viewDiving;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setExpanded(Boolean expanded);

    public abstract void setVisible(Boolean visible);
}
