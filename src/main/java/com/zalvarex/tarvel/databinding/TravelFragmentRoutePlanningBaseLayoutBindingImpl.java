/*
 * Fills the base route-planning view holder from an inflated view tree that has no variables or
 * expressions. A static id table tells the library's mapping pass which slot each view goes into,
 * and the constructor casts those slots into the parent's fields. A single dirty bit is then set
 * and cleared without any view being updated.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import com.zalvarex.tarvel.R;

public class TravelFragmentRoutePlanningBaseLayoutBindingImpl extends TravelFragmentRoutePlanningBaseLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root card, so the 13
     * ids fill slots 1 to 13.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTab, 1);
        sViewsWithIds.put(R.id.viewIndicatorBg, 2);
        sViewsWithIds.put(R.id.viewIndicator, 3);
        sViewsWithIds.put(R.id.viewSelfDriving, 4);
        sViewsWithIds.put(R.id.ctvSelfDriving, 5);
        sViewsWithIds.put(R.id.viewFree, 6);
        sViewsWithIds.put(R.id.ctvFree, 7);
        sViewsWithIds.put(R.id.flLayoutBaseForm, 8);
        sViewsWithIds.put(R.id.layoutBaseForm, 9);
        sViewsWithIds.put(R.id.tvStartAddress, 10);
        sViewsWithIds.put(R.id.tvEndAddress, 11);
        sViewsWithIds.put(R.id.tvTotleDay, 12);
        sViewsWithIds.put(R.id.tvWay, 13);
    }
    // views
    public final androidx.cardview.widget.CardView rootCardView;

    public TravelFragmentRoutePlanningBaseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the array size: the root plus the 13 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public TravelFragmentRoutePlanningBaseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed. The casts follow the
        // parent's parameter order, not slot order: slot 7 goes first because the parent's first
        // parameter is ctvFree.
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[7]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that the mapping pass used to find the root view.
        this.rootCardView.setTag(null);
        // Stores this binding on the root view so it can be fetched back from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this layout uses, and any nonzero value means a rebind
                // is pending. When the constructor calls this, it replaces the all-ones value the
                // field starts with right after the parent constructor returns.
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
        // Any variable id is reported as set, yet nothing is stored.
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
            // Clearing the flag is the whole rebind, since no view value comes from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
