/*
 * Holds final references to the twelve views of the scenic line list dialog, plus two bindable
 * values: the ScenicLineData in mLineData and the String in mLineName. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and stores each view. It leaves
 * both values untouched; a subclass must implement setLineData and setLineName to fill them. Both
 * fields are protected and marked @Bindable, so a subclass can read them when binding, and the
 * data binding library gives each a BR id for change notices.
 */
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
    /**
     * Null until assigned; nothing in this class assigns it, so its value has to come from a
     * subclass.
     */
    @Bindable
    protected ScenicLineData mLineData;
    @Bindable
    protected String mLineName;

    /**
     * Views are stored exactly as passed, in declaration order, with no null checks.
     */
    public TravelDialogScenicLineListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, LinearLayout layoutBtn, LinearLayout layoutDuratione, RelativeLayout layoutLineData, LinearLayout llContext, TextView tvDuration, TextView tvDurationText, TextView tvLineTitle, TextView tvRouteNavigation, TextView tvUpdate, View viewBg, RelativeLayout viewLayout) {
        super(_bindingComponent, _root, _localFieldCount);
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
