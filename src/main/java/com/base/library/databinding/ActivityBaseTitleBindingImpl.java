/*
 * Binds a layout with a RelativeLayout root and ten id-tagged views. The static table gives each
 * id a slot from 1 to 10; mapBindings fills an 11-slot array from it, and the second constructor
 * casts each slot to the field the base class expects. With no variables or observed fields,
 * binding only sets and clears a single dirty bit.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.library.R;

public class ActivityBaseTitleBindingImpl extends ActivityBaseTitleBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must equal the index cast for that view in the second constructor;
        // a mismatch puts a view into the wrong field or fails the cast.
        sViewsWithIds.put(R.id.rlContent, 1);
        sViewsWithIds.put(R.id.rlTitle, 2);
        sViewsWithIds.put(R.id.ivLift, 3);
        sViewsWithIds.put(R.id.llTitleText, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvTitleTips, 6);
        sViewsWithIds.put(R.id.llRight, 7);
        sViewsWithIds.put(R.id.rvMoreBtn, 8);
        sViewsWithIds.put(R.id.ivRight, 9);
        // Slot 10 is keyed by R.id.tvRitht and is passed to the base as tvRight, so the view with
        // that id is the one tvRight refers to.
        sViewsWithIds.put(R.id.tvRitht, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // runtime
    public long dirtyFlags = -1L;
    public ActivityBaseTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        // The array length 11 is one root slot plus the ten id-mapped views.
        this(bindings, root, mapBindings(bindings, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityBaseTitleBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // The casts follow the base constructor's parameter order, not slot order: slot 3 (ivLift)
        // comes first, slot 9 (ivRight) second, and slot 10 is the eighth argument.
        super(bindings, root, 0
            , (com.base.library.widget.TintImageView) bindingComponents[3]
            , (com.base.library.widget.TintImageView) bindingComponents[9]
            , (android.widget.LinearLayout) bindingComponents[7]
            , (android.widget.LinearLayout) bindingComponents[4]
            , (android.widget.RelativeLayout) bindingComponents[1]
            , (android.widget.RelativeLayout) bindingComponents[2]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[8]
            , (android.widget.TextView) bindingComponents[10]
            , (android.widget.TextView) bindingComponents[5]
            , (android.widget.TextView) bindingComponents[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindingComponents[0];
        // The root's own tag is cleared and the binding is then stored as the root tag, so the
        // binding can be found from its root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // dirtyFlags starts at -1; either that value or the single bit 0x1 set here makes
                // hasPendingBindings return true.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, though nothing is stored, since the layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; no expressions exist, so the views keep whatever state
            // callers gave them.
            this.dirtyFlags = 0;
        }
    }
}
