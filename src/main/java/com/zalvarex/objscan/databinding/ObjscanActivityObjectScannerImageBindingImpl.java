/*
 * Builds the image-scanning screen binding from its view tree with no variables, no includes and
 * no observed fields. sViewsWithIds assigns the twelve id-bearing views to slots 1 to 12 and
 * mapBindings puts the root at slot 0, giving a thirteen-entry array that the constructor casts
 * into the base fields. Dirty state is a single bit set by invalidateAll; executeBindings only
 * clears it, as nothing is bound to data.
 */
package com.zalvarex.objscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zalvarex.objscan.R;

public class ObjscanActivityObjectScannerImageBindingImpl extends ObjscanActivityObjectScannerImageBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurTarget, 1);
        sViewsWithIds.put(R.id.ivPreview, 2);
        sViewsWithIds.put(R.id.layoutControl, 3);
        sViewsWithIds.put(R.id.ivFrame, 4);
        sViewsWithIds.put(R.id.blurView, 5);
        sViewsWithIds.put(R.id.btnReselect, 6);
        sViewsWithIds.put(R.id.btnStartScan, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.statusBar, 9);
        sViewsWithIds.put(R.id.layoutTitle, 10);
        sViewsWithIds.put(R.id.ivBack, 11);
        sViewsWithIds.put(R.id.ivTips, 12);
    }

    public ObjscanActivityObjectScannerImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 equals the root plus the twelve mapped ids; a new id in the layout needs both a table
        // entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ObjscanActivityObjectScannerImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, matching onFieldChange returning false.
        super(bindingComponent, root, 0
                , (eightbitlab.com.blurview.BlurTarget) bindings[1]
                , (eightbitlab.com.blurview.BlurView) bindings[5]
                , (Button) bindings[6]
                , (Button) bindings[7]
                , (ImageView) bindings[11]
                , (ImageView) bindings[4]
                , (com.base.library.widget.ZoomImageView) bindings[2]
                , (ImageView) bindings[12]
                , (FrameLayout) bindings[3]
                , (RelativeLayout) bindings[10]
                , (android.view.View) bindings[9]
                , (com.google.android.material.tabs.TabLayout) bindings[8]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag used for mapping; setRootTag then tags the root with this binding
        // so it can be found from the view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; it marks a full rebind, which hasPendingBindings reports
            // until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing, as the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
