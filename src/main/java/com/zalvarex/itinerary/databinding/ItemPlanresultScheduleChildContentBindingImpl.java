/*
 * Resolves the eighteen child views of a spot or hotel row once through the data binding library
 * and passes them, in slot order, to ItemPlanresultScheduleChildContentBinding. The two-argument
 * constructor maps the layout into a nineteen-slot array. The three-argument one casts each slot
 * to its view type, clears the root tag, records the binding on the root and marks everything
 * dirty. With no variables or observed fields, mDirtyFlags carries only the invalidate-all bit,
 * and a rebind just clears it.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.itinerary.R;

/**
 * One spot or hotel of a plan day: type, name and clock-in, description, opening time, introduction, photos, remark, and the distance to the next stop.
 */
public class ItemPlanresultScheduleChildContentBindingImpl extends ItemPlanresultScheduleChildContentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are layout ids and values are slots; the root LinearLayout has no id and takes slot
        // 0, so these slots run from 1 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMessage, 1);
        sViewsWithIds.put(R.id.ivType, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvClockin, 4);
        sViewsWithIds.put(R.id.tvDes, 5);
        sViewsWithIds.put(R.id.tvOpenTime, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
        sViewsWithIds.put(R.id.rvPhotos, 8);
        sViewsWithIds.put(R.id.layoutRemark, 9);
        sViewsWithIds.put(R.id.tvNote, 10);
        // Slot 11 becomes the tvRemark field, while slot 10, tvNote, becomes remarkEmpty.
        sViewsWithIds.put(R.id.tv_note_content, 11);
        sViewsWithIds.put(R.id.layoutRemarkPhoto, 12);
        sViewsWithIds.put(R.id.ivRemarkPhoto, 13);
        sViewsWithIds.put(R.id.tvRemarkPhotoCount, 14);
        sViewsWithIds.put(R.id.llDistance, 15);
        sViewsWithIds.put(R.id.iv_travel_type, 16);
        sViewsWithIds.put(R.id.tvDistance, 17);
        sViewsWithIds.put(R.id.tvNav, 18);
    }
    public final android.widget.LinearLayout mboundView0;

    public ItemPlanresultScheduleChildContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the root plus the eighteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ItemPlanresultScheduleChildContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping no longer needs it; setRootTag then ties this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; after construction that is 0x1 until the first
            // executeBindings.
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
            // Reading and clearing under the same lock as invalidateAll means that a call made
            // while binding runs sets the bit again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
