/*
 * Builds the luggage binding around an included header layout and keeps the two in step. The scan
 * fills four slots: 0 is the root, 1 is the header binding, and 2 and 3 come from the id table.
 * Header changes arrive as local field 0 and set bit 0, while bit 1 means invalidate all.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * header.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.itinerary.R;
import com.zalvarex.module.unimp.BR;

/**
 * Luggage dialog: the included header, the goods list and the confirm text.
 */
public class DialogItineraryLuggageBindingImpl extends DialogItineraryLuggageBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, contains the include named dialog_itinerary_luggage_header; its
        // binding goes into slot 1 and is inflated from that layout resource.
        sIncludes.setIncludes(0,
            new String[] {"dialog_itinerary_luggage_header"},
            new int[] {1},
            new int[] {R.layout.dialog_itinerary_luggage_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvGoods, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
    }
    public final android.widget.LinearLayout mboundView0;

    public DialogItineraryLuggageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DialogItineraryLuggageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zalvarex.itinerary.databinding.DialogItineraryLuggageHeaderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registering the header as contained makes it report changes to this binding, which is
        // how onFieldChange sees local field 0.
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well makes the next pass rebind it even if it had nothing
        // pending of its own.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending work counts as pending here, since executeBindings runs it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the header on the same lifecycle owner as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((com.zalvarex.itinerary.databinding.DialogItineraryLuggageHeaderBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeHeaderBinding(com.zalvarex.itinerary.databinding.DialogItineraryLuggageHeaderBinding HeaderBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0 and returns true; any other field id
        // from the header is ignored and returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The header's bindings run after this binding clears its own flags, so a header change
        // that set bit 0 is handled in the same pass.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
