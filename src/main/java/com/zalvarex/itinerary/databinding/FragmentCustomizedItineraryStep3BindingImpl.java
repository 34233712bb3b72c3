/*
 * Attaches an inflated layout's fourteen id-mapped views to the superclass fields and keeps the
 * root ConstraintLayout here. These views are two radio groups of three buttons each, a card, an
 * image, a RecyclerView and three text views. mapBindings fills a fifteen-slot array by id, and
 * the second constructor casts the slots into the superclass's parameter order, tags the root and
 * requests a first bind. No variables or observables are bound, so the dirty flag is the only
 * state, and executeBindings just clears it.
 */
package com.zalvarex.itinerary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.itinerary.R;

public class FragmentCustomizedItineraryStep3BindingImpl extends FragmentCustomizedItineraryStep3Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 stays free for the root, so the ids run from 1 through 14 and the array needs 15
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_top_title, 1);
        sViewsWithIds.put(R.id.iv_recommend, 2);
        sViewsWithIds.put(R.id.tv_skip, 3);
        sViewsWithIds.put(R.id.tv_generate, 4);
        sViewsWithIds.put(R.id.cd_content, 5);
        sViewsWithIds.put(R.id.tv_list1, 6);
        sViewsWithIds.put(R.id.rg_tempo, 7);
        sViewsWithIds.put(R.id.rb_tempo1, 8);
        sViewsWithIds.put(R.id.rb_tempo2, 9);
        sViewsWithIds.put(R.id.rb_tempo3, 10);
        sViewsWithIds.put(R.id.rg_budget, 11);
        sViewsWithIds.put(R.id.rb_budget1, 12);
        sViewsWithIds.put(R.id.rb_budget2, 13);
        sViewsWithIds.put(R.id.rb_budget3, 14);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCustomizedItineraryStep3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
}
public FragmentCustomizedItineraryStep3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. The budget buttons
        // (slots 12 to 14) come before the tempo buttons (8 to 10), and rg_budget (11) comes
        // before rg_tempo (7). Slot 6 is cast to RecyclerView, so the view with id tv_list1 must
        // be one.
        super(bindingComponent, root, 0
            , (CardView) bindings[5], (ImageView) bindings[2], (RadioButton) bindings[12], (RadioButton) bindings[13]
            , (RadioButton) bindings[14], (RadioButton) bindings[8], (RadioButton) bindings[9], (RadioButton) bindings[10]
            , (RadioGroup) bindings[11], (RadioGroup) bindings[7], (TextView) bindings[4], (RecyclerView) bindings[6]
            , (TextView) bindings[3], (TextView) bindings[1]);
        // The cast requires the layout's root to be a ConstraintLayout; it is kept here because
        // the superclass takes no root parameter.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
 
setRootTag(root);
invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raises the single dirty bit; hasPendingBindings reports true until
                // executeBindings clears it.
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
            // No expressions to evaluate, so clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
