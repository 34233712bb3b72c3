/*
 * Sets up the check-in activity item's views without any data variables. It maps fifteen views
 * into the base class fields and, on each full rebind, rounds the corners of the cover image and
 * the root layout. invalidateAll is the only source of dirty bits, so the corner styling is
 * applied on the first bind and whenever invalidateAll is called again.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.base.library.util.OutlineUtils;
import com.zalvarex.tarvel.R;

public class TravelItemFragmentCheckInActivityBindingImpl extends TravelItemFragmentCheckInActivityBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen ids fill slots 2 to 14. Slot 0 (the root) and slot 1 (the cover image) are found by
     * their layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoContainer, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.llTags, 4);
        sViewsWithIds.put(R.id.tvTimeTaken, 5);
        sViewsWithIds.put(R.id.tvDesc, 6);
        sViewsWithIds.put(R.id.llTimeRow, 7);
        sViewsWithIds.put(R.id.tvTime, 8);
        sViewsWithIds.put(R.id.llLocationRow, 9);
        sViewsWithIds.put(R.id.tvLocation, 10);
        sViewsWithIds.put(R.id.lineDivider, 11);
        sViewsWithIds.put(R.id.llAvatarGroup, 12);
        sViewsWithIds.put(R.id.tvJoinNumber, 13);
        sViewsWithIds.put(R.id.btnJoin, 14);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TravelItemFragmentCheckInActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public TravelItemFragmentCheckInActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is set by the superclass constructor, not by slot number. For
        // example, slot 14 comes first and slot 1 is the third argument, so reordering either list
        // assigns views to the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[11]
            , (com.zalvarex.travel.widget.PileLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it stands for the full rebind.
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
        // No variable is stored; the result is true for any id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both views get the same radius of 5, applied once per full rebind rather than per data
        // change, as there is no data.
        if ((dirtyFlags & 0x1L) != 0) {
            OutlineUtils.setRoundedCorners(this.ivCover, 5);
            OutlineUtils.setRoundedCorners(this.mboundView0, 5);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
