/*
 * Binds a list row to an ActLinePointBean that is set under BR.model. setLinePoint stores the
 * bean, raises bit 0x1 and schedules a rebind. executeBindings then takes and clears the flags
 * under the lock, reads the bean's name, description, image url and check-in value, and writes
 * them to the text views, the image, the marker image and the check-in button. Bit 0x2, which
 * invalidateAll sets at construction, also rounds the image's corners. The dirty flags are the
 * only state shared between the setter and the binding pass, and every access to them synchronizes
 * on this instance.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelItemFragmentScenicActivityLineBindingImpl extends TravelItemFragmentScenicActivityLineBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 6 to 10 are found by id only and receive no values; indexes 1 to 5 are not
        // listed and are located by their binding tags.
        sViewsWithIds.put(R.id.tvNextDisance, 6);
        sViewsWithIds.put(R.id.tv_badge, 7);
        sViewsWithIds.put(R.id.llTextLayout, 8);
        sViewsWithIds.put(R.id.barrier_content, 9);
        sViewsWithIds.put(R.id.view_divider, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;

    public TravelItemFragmentScenicActivityLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: index 0 is the root LinearLayout, 1 to 5 are the bound views, and 6 to 10 are
        // the views found by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public TravelItemFragmentScenicActivityLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields means nothing observable is tracked, which is why onFieldChange
        // returns false; the casts follow the base constructor's parameter order, not index order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            );
        this.tvCheckin.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 so that the first pass also applies the rounded corners.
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
        // The bean is accepted only under BR.model; any other id returns false, which tells the
        // caller the variable is not used here.
        if (BR.model == variableId) {
            setLinePoint((com.zalvarex.travel.bean.ActLinePointBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLinePoint(@Nullable com.zalvarex.travel.bean.ActLinePointBean LinePoint) {
        this.mLinePoint = LinePoint;
        synchronized(this) {
            // ORed rather than assigned, so a pending 0x2 from invalidateAll survives and both
            // jobs run in the same pass.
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
            // Copying and zeroing under the lock means a setter call made during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String linePointName = null;
        com.zalvarex.travel.bean.ActLinePointBean linePoint = mLinePoint;
        java.lang.Integer linePointCheckin = null;
        java.lang.String linePointListDesc = null;
        boolean isChecked = false;
        boolean tvCheckinEnabled = false;
        java.lang.String tvCheckinText = null;
        int mboundView1Visibility = 0;
        java.lang.String linePointListImg = null;

        // The 0x3 mask means a full invalidate alone also binds the bean, so a pass before
        // setLinePoint writes null text and an unchecked state.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all four reads are skipped, which leaves null strings and a
                // null check-in value.
                if (linePoint != null) {
                    // read linePoint.checkin
                    linePointCheckin = linePoint.getCheckin();
                    // read linePoint.listDesc
                    linePointListDesc = linePoint.getListDesc();
                    // read linePoint.listImg
                    linePointListImg = linePoint.getListImg();
                    // read linePoint.name
                    linePointName = linePoint.getName();
                }


                // read ViewDataBinding.safeUnbox(linePointCheckin)
                int linePointCheckinValue = ViewDataBinding.safeUnbox(linePointCheckin);
                // read ViewDataBinding.safeUnbox(linePointCheckin) == 1
                isChecked = linePointCheckinValue == 1;
                // read ViewDataBinding.safeUnbox(linePointCheckin) == 0
                tvCheckinEnabled = linePointCheckinValue == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(isChecked) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
                // safeUnbox turns a null check-in into 0, so with no value the button is enabled
                // and shows the second string. A value of 1 shows the first string, disables the
                // button and shows the marker. A value such as 2 disables the button but still
                // shows the second string, with the marker GONE.
                tvCheckinText = isChecked ? "\u5df2\u6253\u5361" : "\u53bb\u6253\u5361";
                // the marker image only shows once checked in
                mboundView1Visibility = isChecked ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Views are written only after every value has been computed, and all of them are under
        // the same 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvCheckin.setEnabled(tvCheckinEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckin, tvCheckinText);
            // The url passed here is null when the bean or its listImg is null, and the call is
            // made anyway.
            com.base.library.util.ImageViewAttrAdapter.loadImage(this.ivImage, linePointListImg);
            // mboundView1 is index 1, the marker image, and is VISIBLE only when check-in equals
            // 1.
            this.mboundView1.setVisibility(mboundView1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, linePointListDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, linePointName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on an invalidate pass, so the corner radius argument of 10 is applied at
            // creation and not again on each bean change.
            com.base.library.util.OutlineUtils.setRoundedCorners(this.ivImage, 10);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): linePoint
        flag 1 (0x2L): null
    flag mapping end*/
}
