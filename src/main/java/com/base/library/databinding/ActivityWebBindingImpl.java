/*
 * Binds a layout with a FrameLayout root, a ScrollWebView and a ProgressBar. mapBindings fills
 * three slots from the id table, with the root in slot 0, and the constructor passes them to the
 * base in the order root, progress bar, web view. With no variables or observed fields, a single
 * dirty bit is set on invalidation and cleared on execution.
 */
package com.base.library.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.library.R;
import com.base.library.widget.ScrollWebView;

public class ActivityWebBindingImpl extends ActivityWebBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the web view and slot 2 the progress bar; the constructor's casts depend on
        // these numbers.
        sViewsWithIds.put(R.id.wv_web, 1);
        sViewsWithIds.put(R.id.web_pb, 2);
    }
    // runtime
    public long dirtyFlags = -1L;
    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        // The array length 3 covers the root in slot 0 plus the two id-mapped views.
        this(bindings, root, mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        super(bindings, root, 0
            , (FrameLayout) bindingComponents[0]
            , (android.widget.ProgressBar) bindingComponents[2]
            , (ScrollWebView) bindingComponents[1]
            );
        // rootLayout is already set by the base constructor from slot 0, so its tag is cleared
        // through that field before the binding is stored as the root tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starting from -1, this leaves only bit 0x1, which keeps hasPendingBindings true
                // until executeBindings runs.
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
        boolean variableSet = true;
        // Every variable id is reported as set, though nothing is stored, since the layout
        // declares no variables.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; no expressions exist to evaluate.
            this.dirtyFlags = 0;
        }
    }
}
