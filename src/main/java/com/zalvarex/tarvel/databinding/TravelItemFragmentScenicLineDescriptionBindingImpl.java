/*
 * Binds a ScenicLineData, set under BR.model, to three text sections of a description card:
 * suitable population, scenic spot and remark. setData stores the object, sets bit 0x1 and
 * requests a rebind. executeBindings copies and clears the flags under the lock, walks from data
 * to lineDescription to the three strings, and shows each section only when its string is
 * non-empty. The duration and button views are located by id but receive nothing from this class.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelItemFragmentScenicLineDescriptionBindingImpl extends TravelItemFragmentScenicLineDescriptionBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id only sit at slots 7 to 12; slots 1 to 6 are the three sections and
        // their text views.
        sViewsWithIds.put(R.id.layoutDuration, 7);
        sViewsWithIds.put(R.id.tvDurationText, 8);
        sViewsWithIds.put(R.id.tvDuration, 9);
        sViewsWithIds.put(R.id.layoutBtn, 10);
        sViewsWithIds.put(R.id.layoutEdit, 11);
        sViewsWithIds.put(R.id.layoutDelete, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView6;

    public TravelItemFragmentScenicLineDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 is the root, 1 and 2 the suitable population container and text, 3 and 4 the
        // scenic spot pair, 5 and 6 the remark pair, and 7 to 12 the views found by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public TravelItemFragmentScenicLineDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.layoutRemark.setTag(null);
        this.layoutScenicSpot.setTag(null);
        this.layoutSuitablePopulation.setTag(null);
        // Each section's text view sits one index above the container whose visibility is
        // switched: 1 with 2, 3 with 4, 5 with 6.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The data is accepted only under BR.model; any other id returns false.
        if (BR.model == variableId) {
            setData((com.zalvarex.travel.bean.ScenicLineData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.zalvarex.travel.bean.ScenicLineData Data) {
        this.mData = Data;
        synchronized(this) {
            // ORed rather than assigned, so a pending 0x2 set at construction still counts in the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setData call that arrives during the pass
            // queue a fresh pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLineDescriptionRemark = null;
        int layoutRemarkVisibility = 0;
        boolean isEmptyScenicSpot = false;
        boolean isEmptyRemark = false;
        boolean isEmptySuitablePopulation = false;
        com.zalvarex.travel.bean.ScenicLineData data = mData;
        int layoutSuitablePopulationVisibility = 0;
        java.lang.String dataLineDescriptionScenicSpot = null;
        com.zalvarex.travel.bean.ScenicLineDescription dataLineDescription = null;
        int layoutScenicSpotVisibility = 0;
        java.lang.String dataLineDescriptionSuitablePopulation = null;

        // Bit 0x1 or bit 0x2 recomputes all three sections, including on a pass that runs before
        // setData, while data is still null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Null data leaves lineDescription null, which in turn skips the three string
                // reads below.
                if (data != null) {
                    // read data.lineDescription
                    dataLineDescription = data.lineDescription;
                }


                // A null lineDescription leaves all three strings null, so every section ends up
                // GONE.
                if (dataLineDescription != null) {
                    // read data.lineDescription.remark
                    dataLineDescriptionRemark = dataLineDescription.remark;
                    // read data.lineDescription.scenicSpot
                    dataLineDescriptionScenicSpot = dataLineDescription.scenicSpot;
                    // read data.lineDescription.suitablePopulation
                    dataLineDescriptionSuitablePopulation = dataLineDescription.suitablePopulation;
                }


                // read TextUtils.isEmpty(data.lineDescription.remark)
                isEmptyRemark = android.text.TextUtils.isEmpty(dataLineDescriptionRemark);
                // read TextUtils.isEmpty(data.lineDescription.scenicSpot)
                isEmptyScenicSpot = android.text.TextUtils.isEmpty(dataLineDescriptionScenicSpot);
                // read TextUtils.isEmpty(data.lineDescription.suitablePopulation)
                isEmptySuitablePopulation = android.text.TextUtils.isEmpty(dataLineDescriptionSuitablePopulation);
            // isEmpty is true for null or an empty string, and each section is decided on its own:
            // for example, an empty remark hides the remark section while a scenicSpot of "A"
            // keeps its section VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmptyRemark) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmptyScenicSpot) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmptySuitablePopulation) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // empty sections are hidden
                layoutRemarkVisibility = ((isEmptyRemark) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                layoutScenicSpotVisibility = ((isEmptyScenicSpot) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                layoutSuitablePopulationVisibility = ((isEmptySuitablePopulation) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Visibility and text are written together after all values are computed, and a hidden
        // section's text view still receives its null or empty string.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutRemark.setVisibility(layoutRemarkVisibility);
            this.layoutScenicSpot.setVisibility(layoutScenicSpotVisibility);
            this.layoutSuitablePopulation.setVisibility(layoutSuitablePopulationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataLineDescriptionSuitablePopulation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataLineDescriptionScenicSpot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataLineDescriptionRemark);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
