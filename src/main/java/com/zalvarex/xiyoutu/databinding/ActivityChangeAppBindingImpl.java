/*
 * Finds the views of activity_change_app once through mapBindings, using a table that maps each
 * layout id to a slot. The views in slots 1 to 12 go to the parent constructor in order, and slot
 * 0 keeps the root. mDirtyFlags, guarded by synchronized(this), tracks pending work: invalidateAll
 * sets bit 0 and requests a rebind, and executeBindings clears it. The layout binds no
 * expressions, so no variable or observed field changes any view.
 */
package com.zalvarex.xiyoutu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_change_app: a LinearLayout root at slot 0 and the views found by id at
 * slots 1 to 12. No variables.
 */
public class ActivityChangeAppBindingImpl extends ActivityChangeAppBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Layout id to slot number. mapBindings puts the view with each id into that slot of the
        // array it returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.btnAudioSetting, 1);
        // Slot 2 reaches the btnDeleteMp field even though the id is btnDeleteUmp.
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.btnDeleteUmp, 2);
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.btnSave, 3);
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.btnTestLocation, 4);
        // Slot 5 becomes the etHost field.
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.etCustomUrl, 5);
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.rbtnCustom, 6);
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.rbtnPreRelease, 7);
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.rbtnRelease, 8);
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.rbtnTest, 9);
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.rgUrl, 10);
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.tvCopyInfo, 11);
        sViewsWithIds.put(com.zalvarex.xiyoutu.R.id.tvInfo, 12);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityChangeAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 plus the 12 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityChangeAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag so it does not stay a layout tag once this binding is stored
        // on the root by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full rebind and schedules it; executeBindings then only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0 alone.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every variable id as set while storing nothing, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on an expression, so a pass only clears the flags.
        synchronized(this) {
            // Once cleared, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // bit 0: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
