/*
 * Shows a FunctionBean's name in tvName and its dotNum as text in tvDot, with tvDot visible only
 * when dotNum is above zero. setVariable under BR.item, or setFunction, stores the bean, sets bit
 * 0 of mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and rewrites all three values when either low bit is set. The constructor's
 * invalidateAll makes the first pass run even before a bean is given.
 */
package com.zalvarex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.user.R;

import com.zalvarex.module.unimp.BR;

public class UserItemFragmentSettingBindingImpl extends UserItemFragmentSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivTips has no binding expression and is found by id into slot 3.
        sViewsWithIds.put(R.id.ivTips, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public UserItemFragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, tvName 1, tvDot 2, ivTips 3, matching the casts in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserItemFragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared only on the root and the two bound text views; ivTips keeps its tag.
        this.tvDot.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bit 0, but the full-rebind bit still causes
                // the current bean to be read.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The cast throws ClassCastException if the object under BR.item is not a
            // FunctionBean; other ids return false untouched.
            setFunction((FunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFunction(@Nullable FunctionBean Function) {
        // The bean is stored before the dirty bit is set, so the rebind it requests reads the new
        // bean.
        this.mFunction = Function;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a concurrent setter's bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int functionDotNumGreaterThan0VISIBLETvDotGONE = 0;
        com.zalvarex.common.bean.FunctionBean function = mFunction;
        java.lang.String functionDotNum = null;
        java.lang.String functionName = null;
        int functionDotNum1 = 0;
        boolean functionDotNumGreaterThan0 = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null function leaves dotNum at 0 and name at null.
            if (function != null) {
                // read function.dotNum
                functionDotNum1 = function.dotNum;
                // read function.name
                functionName = function.name;
            }


            // read function.dotNum > 0
            functionDotNumGreaterThan0 = (functionDotNum1) > (0);
        // These branch bits stay in the local copy and never reach mDirtyFlags.
        if((dirtyFlags & 0x3L) != 0) {
            if(functionDotNumGreaterThan0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // read ("") + (function.dotNum)
            functionDotNum = "" + functionDotNum1;


            // read function.dotNum > 0 ? View.VISIBLE : View.GONE
            functionDotNumGreaterThan0VISIBLETvDotGONE = ((functionDotNumGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // dotNum 4 gives text "4" and VISIBLE; dotNum 0 or a null function gives text "0" and
            // GONE, so the text is set even while hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDot, functionDotNum);
            this.tvDot.setVisibility(functionDotNumGreaterThan0VISIBLETvDotGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, functionName);
        }
    }
    // bit 0: variable changed, bit 1: full rebind; higher bits record branch results during executeBindings
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
