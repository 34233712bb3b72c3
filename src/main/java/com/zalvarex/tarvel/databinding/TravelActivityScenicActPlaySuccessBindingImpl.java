/*
 * Keeps references to the buttons and option sections of a success panel and binds no data. The
 * views are looked up once in the constructor. The dirty flags only record whether the initial
 * binding pass, requested by invalidateAll, has run yet.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

public class TravelActivityScenicActPlaySuccessBindingImpl extends TravelActivityScenicActPlaySuccessBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six ids fill slots 1 to 6 and the root, found by tag, takes slot 0, so mapBindings gets
        // a count of 7.
        sViewsWithIds.put(R.id.layoutExchange, 1);
        sViewsWithIds.put(R.id.layoutOffline, 2);
        sViewsWithIds.put(R.id.btnCode, 3);
        sViewsWithIds.put(R.id.layoutOnline, 4);
        sViewsWithIds.put(R.id.btnAddress, 5);
        sViewsWithIds.put(R.id.btnClose, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public TravelActivityScenicActPlaySuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TravelActivityScenicActPlaySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the slot indices appear
        // shuffled: the buttons come from 5, 6 and 3, then the layouts from 1, 2 and 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that was used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1, the sole flag, stands for invalidate all and replaces the all-ones starting
                // value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and nothing is stored since this binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, as there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
