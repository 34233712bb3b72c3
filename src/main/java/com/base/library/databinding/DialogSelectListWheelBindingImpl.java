/*
 * Builds the binding for the single-list picker sheet. mapBindings walks the root LinearLayout
 * into a five-slot array. Slots 1 to 4 hold the close icon, confirm text, title and WheelView,
 * which are handed up in that order; slot 0 is stored as rootLayout. There are no variables, so
 * invalidateAll only sets a dirty bit and asks for a rebind, and executeBindings only resets it.
 */
package com.base.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.library.R;

public class DialogSelectListWheelBindingImpl extends DialogSelectListWheelBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 4; slot 0 is the root, hence 5 in mapBindings.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.btnOK, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.lvValue, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // runtime
    public long dirtyFlags = -1L;
    public DialogSelectListWheelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogSelectListWheelBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Slot 3 is the title and slot 4 the wheel here, the reverse of the date sheet's layout.
        // Copying the casts between the two classes would therefore throw ClassCastException.
        super(bindings, root, 0
            , (android.widget.ImageView) bindingComponents[1]
            , (android.widget.TextView) bindingComponents[2]
            , (android.widget.TextView) bindingComponents[3]
            , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindingComponents[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindingComponents[0];
        // Clearing the tag that mapBindings used to find the root frees it. setRootTag then
        // records this binding on that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues one rebind; executeBindings only clears the flag, as there are no variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
