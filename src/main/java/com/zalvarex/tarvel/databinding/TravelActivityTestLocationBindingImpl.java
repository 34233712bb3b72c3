/*
 * Wires the location test screen layout to its binding fields: location and status texts, start
 * and stop buttons, a bluetooth label and switch, and a map view. mapBindings fills an eight-slot
 * array from sViewsWithIds, with the root LinearLayout in slot 0, and the second constructor casts
 * slots 1 to 7 into the parent's fields. mDirtyFlags holds a single rebind-requested bit. There
 * are no variables or observed fields, so executeBindings only clears that bit.
 */
package com.zalvarex.tarvel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TravelActivityTestLocationBindingImpl extends TravelActivityTestLocationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The seven id entries here, slots 1 to 7, plus root slot 0 give the eight slots passed to
        // mapBindings.
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.location_text, 1);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.status_text, 2);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.start_button, 3);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.stop_button, 4);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.bluetooth_label, 5);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.bluetooth_switch, 6);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.map, 7);
    }
    public final android.widget.LinearLayout mboundView0;

    public TravelActivityTestLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TravelActivityTestLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so slots are taken out of sequence:
        // bluetooth_label (slot 5) comes first and location_text (slot 1) third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.amap.api.maps.MapView) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the rebind bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field exists to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to a value in this layout, so resetting the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
