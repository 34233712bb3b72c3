/*
 * Binds a dialog layout whose root LinearLayout gets its top corners rounded on the first binding
 * pass. The two-argument constructor scans the inflated tree into a six-slot array via viewIdMap.
 * The three-argument constructor casts the slots and passes all six, root included, to the
 * superclass. executeBindings snapshots and clears the flags under the lock, then calls
 * OutlineUtils.clipCorners only if bit 0 was set.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.library.util.OutlineUtils;
import com.zalvarex.tarvel.R;

public class TravelDialogMuseumRecognitionBindingImpl extends TravelDialogMuseumRecognitionBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Values are slots in the bindings array; slot 0 holds the root.
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.ivClose, 2);
        viewIdMap.put(R.id.rvShowpiece, 3);
        viewIdMap.put(R.id.btnFeedback, 4);
        viewIdMap.put(R.id.btnReTake, 5);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public TravelDialogMuseumRecognitionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public TravelDialogMuseumRecognitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed last, so the superclass stores it as rootLayout; the
        // next line relies on that.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.base.library.widget.TintImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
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
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock, so an invalidateAll that arrives after
        // the copy keeps its bit for the next pass; the view work then runs outside the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // rounds the top corners of the root layout
        if ((dirtyFlags & 0x1L) != 0) {
            OutlineUtils.clipCorners(this.rootLayout, 20.0f, 20.0f, 0.0f, 0.0f);
        }
    }
    /* flag mapping
        flag 0 (0x1L): any
    flag mapping end*/
}
