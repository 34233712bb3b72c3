/*
 * Wires the tour-guide map screen layout to its fields and drives the one view with a bound value,
 * viewXiaomiHint, whose visibility depends on ManufacturerUtil.isXiaomi(). mapBindings fills a
 * sixteen-slot array: the root at 0, viewXiaomiHint at 1, the included dialog-message layout at 2
 * and id-mapped views at 3 to 15. mDirtyFlags bit 1 marks a full rebind and bit 0 a change
 * reported by dialogMessage. executeBindings reads and clears these bits, sets visibility only on
 * a full rebind and then runs the included binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass through to dialogMessage.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.unimp.BR;

public class TravelActivityTourGuideMapBindingImpl extends TravelActivityTourGuideMapBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen matches the slot count; the root (slot 0) includes one layout,
        // travel_layout_dialog_popu_message, which is bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"travel_layout_dialog_popu_message"},
            new int[] {2},
            new int[] {com.zalvarex.tarvel.R.layout.travel_layout_dialog_popu_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.map, 3);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.layoutTitleBar, 4);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.statusBar, 5);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.ivWeather, 6);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tvWeather, 7);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tvAltitude, 8);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.ivBack, 9);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.viewSearch, 10);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.viewCity, 11);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.ivClose, 12);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.etSearch, 13);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.layoutNearbyRemindComponent, 14);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.viewLocation, 15);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TravelActivityTourGuideMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public TravelActivityTourGuideMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.zalvarex.travel.widget.map.YXTextureMapView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.base.library.widget.TintTexView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (com.zalvarex.tarvel.databinding.TravelLayoutDialogPopuMessageBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no entry in sViewsWithIds, so mapBindings finds this view by its binding tag;
        // its tag is cleared here, as the root's is.
        this.viewXiaomiHint.setTag(null);
        setContainedBinding(this.dialogMessage);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs, so a pending bit 0 is folded into the full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        dialogMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dialogMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the only observed field, matching the local field count 1
                // passed to the parent constructor.
                return onChangeDialogMessage((com.zalvarex.tarvel.databinding.TravelLayoutDialogPopuMessageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0 (0x1) and asks for a rebind; any other field id returns false and
     * changes nothing.
     */
    public final boolean onChangeDialogMessage(com.zalvarex.tarvel.databinding.TravelLayoutDialogPopuMessageBinding DialogMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and resetting under the lock means any change that arrives during
        // this pass sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // bit 3 marks a Xiaomi device, bit 2 any other
            dirtyFlags |= com.base.library.widget.ManufacturerUtil.isXiaomi() ? 0x8L : 0x4L;
        }
        // Worked case: after invalidateAll, dirtyFlags is 0x2, so visibility is set, VISIBLE when
        // isXiaomi() is true and GONE otherwise. After only a dialog change it is 0x1, 0x1 & 0x2
        // is 0, and the view keeps its current state.
        if ((dirtyFlags & 0x2L) != 0) {
                            viewXiaomiHint.setVisibility((com.base.library.widget.ManufacturerUtil.isXiaomi()? true : false) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Runs whichever bits were set, so the included layout's pending work is flushed on every
        // pass.
        executeBindingsOn(dialogMessage);
    }
    // bit 0: included dialog message changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
