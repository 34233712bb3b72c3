/*
 * Connects the album day header layout to its four views; it has no variables, so the binding
 * cycle only tracks one dirty bit. The short constructor asks mapBindings for a five-slot array,
 * with slot 0 being the root LinearLayout. The long constructor casts slots 1 to 4 into divider,
 * titleText, explainText and expandIcon, tags the root and calls invalidateAll.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.itinerary.R;

/**
 * Day header of the album: the day title and the expand toggle.
 */
public class ItemItineraryAlbumDayBindingImpl extends ItemItineraryAlbumDayBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.line fills slot 1 and is stored as the plain View field divider, so any view type
        // is accepted there.
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvExplain, 3);
        sViewsWithIds.put(R.id.ivExpand, 4);
    }
    public final android.widget.LinearLayout mboundView0;

    public ItemItineraryAlbumDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemItineraryAlbumDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is written to the views; clearing the word is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
