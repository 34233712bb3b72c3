/*
 * Binds the views of the search-address screen. A static slot table fixes where each view and the
 * included search-title layout land in the bindings array. The constructors cast those slots into
 * view fields, and the other methods keep a dirty-flag word in step with the included title
 * binding. Construction ends in invalidateAll, so a first rebind is requested at once.
 * executeBindings later clears the flags and runs the title binding's own pending work. The layout
 * declares no variables of its own, so all binding work is handed to the included layout.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.tarvel.R;

import com.zalvarex.module.unimp.BR;

public class TravelActivitySearchAddressBindingImpl extends TravelActivitySearchAddressBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root ConstraintLayout, 1 is the included title binding, and 2 to
        // 11 are the views with ids listed below. The include entry says the view in slot 0 hosts
        // travel_layout_search_title, and that its binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"travel_layout_search_title"},
            new int[] {1},
            new int[] {R.layout.travel_layout_search_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewHistory, 2);
        sViewsWithIds.put(R.id.tvSearchHistory, 3);
        sViewsWithIds.put(R.id.ivDeleteHistory, 4);
        sViewsWithIds.put(R.id.rvHistory, 5);
        sViewsWithIds.put(R.id.rgType, 6);
        sViewsWithIds.put(R.id.rbtnAll, 7);
        sViewsWithIds.put(R.id.rbtnAttractions, 8);
        sViewsWithIds.put(R.id.rbtnRegional, 9);
        sViewsWithIds.put(R.id.viewRefreshLayout, 10);
        sViewsWithIds.put(R.id.rvData, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TravelActivitySearchAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-element array from the two
        // tables above. The second constructor then only casts those entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TravelActivitySearchAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.zalvarex.tarvel.databinding.TravelLayoutSearchTitleBinding) bindings[1]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            );
        // Links the title binding to this one, so that rebind requests from the title binding go
        // through this binding.
        setContainedBinding(this.searchTitleBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the layout marker mapBindings used to find the root view.
        // setRootTag then stores this binding on the root, so the binding can be looked up from
        // the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout flag. It replaces the starting all-ones value rather
                // than being ORed in, so during construction -1 becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        searchTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any dirty bit is set here. The title binding is asked next, outside the
            // lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables: nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one (the constructor passes a count of 1) and maps to the
        // title binding. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((com.zalvarex.tarvel.databinding.TravelLayoutSearchTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBinding(com.zalvarex.tarvel.databinding.TravelLayoutSearchTitleBinding TitleBinding, int fieldId) {
        // Only a whole-object change (BR._all) counts. It ORs in bit 0x1, so a pending 0x2 becomes
        // 0x3, and true tells the base class a rebind is needed. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs. A change reported meanwhile then sets a
            // fresh bit for the next pass instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchTitleBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchTitleBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
