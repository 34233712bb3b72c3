/*
 * Declares final references to the views of a line description card: a button row with edit and
 * delete containers, a duration block with two text views, and the remark, scenic spot and
 * suitable population sections. It also exposes the ScenicLineData last bound. The constructor
 * passes the root and the field count to ViewDataBinding and stores each view. The subclass
 * chooses which mapped index fills each parameter and binds mData.
 */
package com.zalvarex.tarvel.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.ScenicLineData;

public abstract class TravelItemFragmentScenicLineDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutBtn;
    @NonNull
    public final android.widget.LinearLayout layoutDelete;
    @NonNull
    public final android.widget.RelativeLayout layoutDuration;
    @NonNull
    public final android.widget.LinearLayout layoutEdit;
    @NonNull
    public final android.widget.LinearLayout layoutRemark;
    @NonNull
    public final android.widget.LinearLayout layoutScenicSpot;
    @NonNull
    public final android.widget.LinearLayout layoutSuitablePopulation;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView tvDurationText;
    /**
     * Assigned by the subclass's setData and null until then; a binding pass treats null as an
     * empty description, with every section hidden.
     */
    public ScenicLineData mData;

    /**
     * The parameter order here sets the order in which the subclass must pass its mapped views;
     * the subclass passes 0 for the field count.
     */
    public TravelItemFragmentScenicLineDescriptionBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout layoutBtn, android.widget.LinearLayout layoutDelete
        , android.widget.RelativeLayout layoutDuration, android.widget.LinearLayout layoutEdit
        , android.widget.LinearLayout layoutRemark, android.widget.LinearLayout layoutScenicSpot
        , android.widget.LinearLayout layoutSuitablePopulation, android.widget.TextView tvDuration
        , android.widget.TextView tvDurationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBtn = layoutBtn;
        this.layoutDelete = layoutDelete;
        this.layoutDuration = layoutDuration;
        this.layoutEdit = layoutEdit;
        this.layoutRemark = layoutRemark;
        this.layoutScenicSpot = layoutScenicSpot;
        this.layoutSuitablePopulation = layoutSuitablePopulation;
        this.tvDuration = tvDuration;
        this.tvDurationText = tvDurationText;
    }
}
