/*
 * Connects the results layout to ObjscanActivityResultsBinding. mapBindings walks the inflated
 * tree once and fills a 15-slot array using the id table, and the constructor then hands those
 * views to the base class. With no variables and no observed fields, the dirty flag is the only
 * state. invalidateAll sets it and requests a rebind, and executeBindings only clears it, so
 * hasPendingBindings is true only between those two calls.
 */
package com.zalvarex.objscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.zalvarex.objscan.R;

public class ObjscanActivityResultsBindingImpl extends ObjscanActivityResultsBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout from slot 0, kept apart from the base-class fields.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, and the constructor replaces it with 1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slot 0 is the root; slots 1 to 14 are the views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.ivResultImage, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.layoutSheet, 4);
        sViewsWithIds.put(R.id.layoutData, 5);
        sViewsWithIds.put(R.id.scData, 6);
        sViewsWithIds.put(R.id.tvResultsText, 7);
        sViewsWithIds.put(R.id.tvAITips, 8);
        sViewsWithIds.put(R.id.viewFill, 9);
        sViewsWithIds.put(R.id.layoutDemonstration, 10);
        sViewsWithIds.put(R.id.ivDemonstration, 11);
        sViewsWithIds.put(R.id.btnReTake, 12);
        sViewsWithIds.put(R.id.btnShare, 13);
        sViewsWithIds.put(R.id.btnFeedback, 14);
    }

    public ObjscanActivityResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one slot for the root plus the 14 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ObjscanActivityResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (FrameLayout) bindings[5]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[8]
                , (FrameLayout) bindings[12]
                , (FrameLayout) bindings[13]
                , (View) bindings[9]
                , (ImageView) bindings[3]
                , (ImageView) bindings[11]
                , (ImageView) bindings[2]
                , (NestedScrollView) bindings[6]
                , (View) bindings[1]
                , (TextView) bindings[14]
                , (TextView) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty, so a first pass of executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also touch.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request never runs while this monitor
        // is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, such as the 1 set by invalidateAll, means a pass is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind; the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
