/*
 * Binds one scenic line card. The line record fills the name, remark, scenic spot and suitable
 * population texts, and each of the last three rows is hidden when its text is empty. The expanded
 * flag toggles the detail layout, the toggle label and the arrow rotation, and the visible flag
 * shows or hides tvLeft and tvRight together. Setters set bit 0x1 (visible), 0x2 (line) or 0x4
 * (expanded) and request a rebind, while invalidateAll sets 0x8 to force every group.
 * executeBindings clears the bits under the lock, computes each group only when its bits are set,
 * then writes the views.
 */
package com.zalvarex.tarvel.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.tarvel.R;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.bean.ScenicLineDescription;

import com.zalvarex.module.unimp.BR;

public class TravelItemScenicLineV3DataBindingImpl extends TravelItemScenicLineV3DataBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id go to slots 13 to 18 of the 19-slot bindings array. Slots 0 to 12 hold
        // the other views the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitle, 13);
        sViewsWithIds.put(R.id.layoutDuratione, 14);
        sViewsWithIds.put(R.id.tvDurationText, 15);
        sViewsWithIds.put(R.id.tvDuration, 16);
        sViewsWithIds.put(R.id.tvUseRoute, 17);
        sViewsWithIds.put(R.id.viewDiving, 18);
    }

    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView10;
    public final android.widget.TextView mboundView2;
    public final com.base.library.widget.TintImageView mboundView3;
    public final android.widget.LinearLayout mboundView5;
    public final android.widget.TextView mboundView6;
    public final android.widget.LinearLayout mboundView7;
    public final android.widget.TextView mboundView8;
    public final android.widget.LinearLayout mboundView9;

    public TravelItemScenicLineV3DataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public TravelItemScenicLineV3DataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                  View root,
                                                  Object[] bindings) {
        // Slot numbers must match the layout: slot 4 becomes layoutDetail, 11 tvLeft, 12 tvRight,
        // and 13 to 18 follow the ids registered in sViewsWithIds. A cast throws
        // ClassCastException if its slot holds another view type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.base.library.widget.TintTexView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.base.library.widget.TintTexView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
        );
        this.layoutDetail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.base.library.widget.TintImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first pass fills every text, visibility and rotation.
        invalidateAll();
    }

    /**
     * Null behaves as collapsed, since executeBindings unboxes it with safeUnbox.
     */
    @Override
    public void setExpanded(Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    /**
     * Null means hidden: safeUnbox turns it into false, and tvLeft and tvRight become GONE.
     */
    @Override
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    /**
     * The line is registered under BR.model, so setVariable with that id must be given a
     * ScenicLineData, or the cast throws ClassCastException.
     */
    public void setScenicLine(ScenicLineData ScenicLine) {
        this.mScenicLine = ScenicLine;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        com.zalvarex.travel.bean.ScenicLineData lineData = mScenicLine;
        java.lang.Boolean expanded = mExpanded;
        // 0x9 is the visible bit plus the refresh bit. For example, setVisible(true) leaves 0x1,
        // so sideVisibility is VISIBLE and only the side views are touched at the end.
        long visibleFlags = dirtyFlags & 0x9L;
        int sideVisibility;
        if (visibleFlags != 0) {
            boolean visibleValue = ViewDataBinding.safeUnbox(visible);
            if (visibleFlags != 0) {
                dirtyFlags |= visibleValue ? 0x200L : 0x100L;
            }
            if (!visibleValue) {
                sideVisibility = View.GONE;
            } else {
                sideVisibility = View.VISIBLE;
            }
        } else {
            // This 0 is never written to a view, because the final block runs only under the same
            // 0x9 test.
            sideVisibility = 0;
        }
        // 0xa is the line bit plus the refresh bit. A null line or a null lineDescription yields
        // null strings, so those texts are cleared and the three optional rows go GONE.
        long lineFlags = dirtyFlags & 0xaL;
        String lineName;
        String remark;
        String scenicSpot;
        String suitablePopulation;
        int remarkVisibility;
        int scenicSpotVisibility;
        int populationVisibility;
        if (lineFlags != 0) {
            ScenicLineDescription description;
            if (lineData != null) {
                lineName = lineData.lineName;
                description = lineData.lineDescription;
            } else {
                description = null;
                lineName = null;
            }
            if (description != null) {
                remark = description.remark;
                scenicSpot = description.scenicSpot;
                suitablePopulation = description.suitablePopulation;
            } else {
                suitablePopulation = null;
                remark = null;
                scenicSpot = null;
            }
            // TextUtils.isEmpty treats null and zero-length strings alike, so a missing field and
            // an empty one both hide their row.
            boolean remarkEmpty = TextUtils.isEmpty(remark);
            boolean scenicSpotEmpty = TextUtils.isEmpty(scenicSpot);
            boolean populationEmpty = TextUtils.isEmpty(suitablePopulation);
            if (lineFlags != 0) {
                dirtyFlags |= remarkEmpty ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= scenicSpotEmpty ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= populationEmpty ? 0x20L : 0x10L;
            }
            // Each optional row shows only when its own text is non-empty. For remark "Closed
            // Mondays", scenicSpot null and suitablePopulation "All ages", mboundView9 and
            // mboundView5 are VISIBLE and mboundView7 is GONE.
            remarkVisibility = remarkEmpty ? View.GONE : View.VISIBLE;
            scenicSpotVisibility = scenicSpotEmpty ? View.GONE : View.VISIBLE;
            populationVisibility = populationEmpty ? View.GONE : View.VISIBLE;
        } else {
            suitablePopulation = null;
            scenicSpotVisibility = 0;
            populationVisibility = 0;
            remarkVisibility = 0;
            lineName = null;
            remark = null;
            scenicSpot = null;
        }
        // 0xc is the expanded bit plus the refresh bit.
        long expandedFlags = dirtyFlags & 0xcL;
        String expandLabel;
        int arrowRotation;
        int detailVisibility;
        if (expandedFlags != 0) {
            boolean expandedValue = ViewDataBinding.safeUnbox(expanded);
            if (expandedFlags != 0) {
                dirtyFlags |= expandedValue ? 0x2880L : 0x1440L;
            }
            // Expanded shows the collapse string and collapsed shows the details string, both read
            // through the TextView's resources.
            expandLabel = mboundView2.getResources().getString(
                    expandedValue ? R.string.travel_collapse : R.string.travel_details);
            // The arrow image sits at 90 degrees when collapsed and 270 when expanded, a half turn
            // apart.
            arrowRotation = expandedValue ? 270 : 90;
            detailVisibility = expandedValue ? View.VISIBLE : View.GONE;
        } else {
            detailVisibility = 0;
            arrowRotation = 0;
            expandLabel = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            layoutDetail.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(mboundView2, expandLabel);
            // setRotation exists from API 11, so older builds leave the arrow unrotated.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView3.setRotation(arrowRotation);
            }
        }
        // All line-derived views are written together, so a new line record refreshes texts and
        // row visibility in one step.
        if ((0xaL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(mboundView1, lineName);
            TextViewBindingAdapter.setText(mboundView10, remark);
            mboundView5.setVisibility(populationVisibility);
            TextViewBindingAdapter.setText(mboundView6, suitablePopulation);
            mboundView7.setVisibility(scenicSpotVisibility);
            TextViewBindingAdapter.setText(mboundView8, scenicSpot);
            mboundView9.setVisibility(remarkVisibility);
        }
        // tvLeft and tvRight always receive the same visibility.
        if ((dirtyFlags & 0x9L) != 0) {
                    this.tvLeft.setVisibility(sideVisibility);
                    this.tvRight.setVisibility(sideVisibility);
        }
    }

    /**
     * True while any bit is set, including the 0x8 left before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Dispatches by id to the three setters. An unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (BR.model == variableId) {
            setScenicLine((com.zalvarex.travel.bean.ScenicLineData) variable);
        }
        else if (BR.expanded == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The superclass was given zero observable fields, so there is never a change to handle here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
