package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.ScenicLineData;

/**
 * Base binding of the scenic line list dialog; the line arrives through setLineData and its title
 * through setLineName.
 */
public abstract class TravelDialogScenicLineListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout layoutBtn;
    @NonNull
    public final LinearLayout layoutDuratione;
    @NonNull
    public final RelativeLayout layoutLineData;
    @NonNull
    public final LinearLayout llContext;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvDurationText;
    @NonNull
    public final TextView tvLineTitle;
    @NonNull
    public final TextView tvRouteNavigation;
    @NonNull
    public final TextView tvUpdate;
    @NonNull
    public final View viewBg;
    @NonNull
    public final RelativeLayout viewLayout;
    @Bindable
    protected ScenicLineData mLineData;
    @Bindable
    protected String mLineName;

    // Other names the screens use for some of the views above.
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    public final RelativeLayout layoutLoad;
    @NonNull
    public final LinearLayout layoutTourTime;
    @NonNull
    public final TextView tourTimeLabel;
    @NonNull
    public final ImageView tvCancel;
    @NonNull
    public final TextView tvCustomize;
    @NonNull
    public final TextView tvTourTime;
    @NonNull
    public final View viewMask;

    public TravelDialogScenicLineListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, LinearLayout layoutBtn, LinearLayout layoutDuratione, RelativeLayout layoutLineData, LinearLayout llContext, TextView tvDuration, TextView tvDurationText, TextView tvLineTitle, TextView tvRouteNavigation, TextView tvUpdate, View viewBg, RelativeLayout viewLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = viewLayout;
        this.layoutLoad = layoutLineData;
        this.layoutTourTime = layoutDuratione;
        this.tourTimeLabel = tvDurationText;
        this.tvCancel = ivClose;
        this.tvCustomize = tvUpdate;
        this.tvTourTime = tvDuration;
        this.viewMask = viewBg;
        this.ivClose = ivClose;
        this.layoutBtn = layoutBtn;
        this.layoutDuratione = layoutDuratione;
        this.layoutLineData = layoutLineData;
        this.llContext = llContext;
        this.tvDuration = tvDuration;
        this.tvDurationText = tvDurationText;
        this.tvLineTitle = tvLineTitle;
        this.tvRouteNavigation = tvRouteNavigation;
        this.tvUpdate = tvUpdate;
        this.viewBg = viewBg;
        this.viewLayout = viewLayout;
    }

    public abstract void setLineData(@Nullable ScenicLineData lineData);

    public abstract void setLineName(@Nullable String lineName);
}
