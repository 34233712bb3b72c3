/*
 * Binds an input dialog layout with a LinearLayout root and nine id-tagged views. The static table
 * gives each id a slot from 1 to 9; mapBindings fills a ten-slot array from it, and the second
 * constructor casts each slot to the field the base expects. With no variables or observed fields,
 * binding only sets and clears one dirty bit.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.library.R;

public class DialogInputLayoutBottomBindingImpl extends DialogInputLayoutBottomBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must equal the index cast for that view in the second constructor;
        // a mismatch puts a view in the wrong field or fails the cast.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.ivClean, 4);
        sViewsWithIds.put(R.id.etEditText, 5);
        sViewsWithIds.put(R.id.llBtn, 6);
        sViewsWithIds.put(R.id.btn1, 7);
        sViewsWithIds.put(R.id.viewDiving, 8);
        sViewsWithIds.put(R.id.btn2, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // runtime
    public long dirtyFlags = -1L;
    public DialogInputLayoutBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        // The array length 10 is one root slot plus the nine id-mapped views.
        this(bindings, root, mapBindings(bindings, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogInputLayoutBottomBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // The casts follow the base constructor's parameter order, not slot order: slot 7 (btn1)
        // comes first, slot 9 (btn2) second, and slot 1 (tvTitle) is the eighth argument.
        super(bindings, root, 0
            , (android.widget.TextView) bindingComponents[7]
            , (android.widget.TextView) bindingComponents[9]
            , (android.widget.EditText) bindingComponents[5]
            , (android.widget.ImageView) bindingComponents[4]
            , (com.base.library.widget.TintImageView) bindingComponents[2]
            , (android.widget.LinearLayout) bindingComponents[6]
            , (android.widget.TextView) bindingComponents[3]
            , (android.widget.TextView) bindingComponents[1]
            , (android.view.View) bindingComponents[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindingComponents[0];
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
            // Only the flags are reset; no expressions exist, so the views keep whatever text and
            // state callers gave them.
            this.dirtyFlags = 0;
        }
    }
}
