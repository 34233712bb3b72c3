/*
 * Keeps two views in step with a view model: llSelectedBar hides while viewModel.refreshing is
 * true, and clBottomBar shows only while viewModel.loading is true. setViewModel and the two
 * LiveData callbacks raise bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock, re-reads only the LiveData whose bits are set,
 * re-registers their observers and writes the visibilities. Observer slot 0 belongs to refreshing
 * and slot 1 to loading, which is how onFieldChange routes a change to the right flag.
 */
package com.zalvarex.itinerary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.NoScrollRecyclerView;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.viewModel.CustomizedItineraryStep2ViewModel;

import com.zalvarex.module.unimp.BR;

public class FragmentCustomizedItineraryStep2BindingImpl extends FragmentCustomizedItineraryStep2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These ids take slots 3 to 16. Slot 0 is the root, and slots 1 and 2 (clBottomBar,
        // llSelectedBar) have no entry here, so they are located through their layout tags, which
        // the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.nsv_content, 4);
        sViewsWithIds.put(R.id.tv_clear, 5);
        sViewsWithIds.put(R.id.cl_location, 6);
        sViewsWithIds.put(R.id.iv_hot, 7);
        sViewsWithIds.put(R.id.rv_selected, 8);
        sViewsWithIds.put(R.id.tv_recommend, 9);
        sViewsWithIds.put(R.id.iv_refresh, 10);
        sViewsWithIds.put(R.id.tv_refresh, 11);
        sViewsWithIds.put(R.id.rv_recommoned, 12);
        sViewsWithIds.put(R.id.rv_hot_list, 13);
        sViewsWithIds.put(R.id.rb_stype1, 14);
        sViewsWithIds.put(R.id.rb_stype2, 15);
        sViewsWithIds.put(R.id.rb_stype3, 16);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCustomizedItineraryStep2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
// 17 slots: the root, the two tagged views and the fourteen id-mapped views.
this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
}
public FragmentCustomizedItineraryStep2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for refreshing and slot 1 for loading,
        // matching the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[1], (ImageView) bindings[7]
            , (ImageView) bindings[10], (LinearLayout) bindings[2], (NestedScrollView) bindings[4]
            , (RadioButton) bindings[14], (RadioButton) bindings[15], (RadioButton) bindings[16]
            , (RecyclerView) bindings[13], (NoScrollRecyclerView) bindings[12], (RecyclerView) bindings[8]
            , (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[11]);
        this.clBottomBar.setTag(null);
        this.llSelectedBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
 
setRootTag(root);
invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It falls inside both masks, 0xd and 0xe, tested in
                // executeBindings, so both visibilities are recomputed.
                mDirtyFlags = 0x8L;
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
        // Only the viewModel id is accepted; any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((CustomizedItineraryStep2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CustomizedItineraryStep2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model makes both LiveData reads stale: 0x4 is in both 0xd and 0xe, so both
            // branches of executeBindings run.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the ids given to updateLiveDataRegistration, so 0 is refreshing and 1
        // is loading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFirstLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFirstLiveData, int fieldId) {
        // A LiveData change arrives as BR._all. Any other field id is ignored and returns false,
        // so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
        
    }
    public final boolean onChangeViewModelSecondLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSecondLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
        
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a change arriving during the rest of this
        // method sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFirstLiveData = null;
        int viewModelFirstLiveDataViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSecondLiveData = null;
        java.lang.Boolean viewModelFirstLiveDataGetValue = null;
        java.lang.Boolean viewModelSecondLiveDataGetValue = null;
        // Read once, so both branches use the same model even if setViewModel runs meanwhile.
        com.zalvarex.itinerary.viewModel.CustomizedItineraryStep2ViewModel viewModel = mViewModel;
        int viewModelSecondLiveDataViewVISIBLEViewGONE = 0;
        boolean viewModelFirstLiveDataGetValueBoolean = false;
        boolean viewModelSecondLiveDataGetValueBoolean = false;

        // 0xf covers every input bit; with none of them set there is nothing to recompute.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is refreshing (0x1), viewModel (0x4) and full (0x8) together. For example, a
            // loading-only change, 0x2, skips this branch.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelFirstLiveData = viewModel.refreshing;
                    }
                    // Points observer slot 0 at the current model's refreshing LiveData, so later
                    // changes reach onFieldChange with localFieldId 0. With a null model the
                    // LiveData stays null.
                    updateLiveDataRegistration(0, viewModelFirstLiveData);


                    // A null LiveData or a null value both become false after safeUnbox, and false
                    // maps to VISIBLE, so llSelectedBar shows by default.
                    if (viewModelFirstLiveData != null) {
                        // read viewModel.refreshing.getValue()
                        viewModelFirstLiveDataGetValue = viewModelFirstLiveData.getValue();
                    }


                    // read safeUnbox(viewModel.refreshing.getValue())
                    viewModelFirstLiveDataGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFirstLiveDataGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelFirstLiveDataGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read safeUnbox(viewModel.refreshing.getValue()) ? View.GONE : View.VISIBLE
                    viewModelFirstLiveDataViewGONEViewVISIBLE = ((viewModelFirstLiveDataGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe is loading (0x2), viewModel and full together; a refreshing-only change, 0x1,
            // skips this branch.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelSecondLiveData = viewModel.loading;
                    }
                    // Points observer slot 1 at the current model's loading LiveData, so its
                    // changes come back through onFieldChange with localFieldId 1.
                    updateLiveDataRegistration(1, viewModelSecondLiveData);


                    // As above, null ends up false, but here false maps to GONE, so clBottomBar
                    // stays hidden until loading is true.
                    if (viewModelSecondLiveData != null) {
                        // read viewModel.loading.getValue()
                        viewModelSecondLiveDataGetValue = viewModelSecondLiveData.getValue();
                    }


                    // read safeUnbox(viewModel.loading.getValue())
                    viewModelSecondLiveDataGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondLiveDataGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSecondLiveDataGetValueBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelSecondLiveDataViewVISIBLEViewGONE = ((viewModelSecondLiveDataGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The masks here match the branches above, so a view is written only when its visibility
        // was just computed, and an unchanged view keeps its current state.
        if ((dirtyFlags & 0xeL) != 0) {
            this.clBottomBar.setVisibility(viewModelSecondLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.llSelectedBar.setVisibility(viewModelFirstLiveDataViewGONEViewVISIBLE);
        }
    }
    // dirty flag: 0x1 viewModel.refreshing, 0x2 viewModel.loading, 0x4 viewModel, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
