/*
 * Binds an error layout to an ItineraryPlanningErrorViewModel by observing its errors LiveData and
 * showing the current string in messageText. Bit 0x1 marks that the LiveData fired, 0x2 that the
 * view model was set, and 0x4 an invalidateAll. executeBindings takes and clears these bits under
 * the lock, and any set bit re-reads the model and re-registers the observer in slot 0. The cancel
 * and retry views are only exposed, with no bindings applied to them here.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.viewModel.ItineraryPlanningErrorViewModel;

import com.zalvarex.module.unimp.BR;

public class ItineraryActivityPlanningErrorBindingImpl extends ItineraryActivityPlanningErrorBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btnCancel goes to index 2 and btnRetry to index 3. Index 0 is the root, and index 1,
        // absent here, is messageText.
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.btnRetry, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ItineraryActivityPlanningErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItineraryActivityPlanningErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the errors LiveData. bindings[1] is passed last
        // because the parent constructor lists messageText after the two buttons.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // The accepted id is BR.errorViewModel. Passing BR.viewModel returns false and leaves
        // the view model unset.
        if (BR.errorViewModel == variableId) {
            setViewModel((ItineraryPlanningErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ItineraryPlanningErrorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies under BR.errorViewModel, the same id that setVariable accepts.
        notifyPropertyChanged(BR.errorViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is filled by updateLiveDataRegistration in executeBindings with
                // viewModel.errors.
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveDataObj, int fieldId) {
        // Only BR._all marks the errors flag dirty.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock keeps a change that lands
            // mid-pass from being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelErrorsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrors = null;
        com.zalvarex.itinerary.viewModel.ItineraryPlanningErrorViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.errors
                    viewModelErrors = viewModel.errors;
                }
                // A null model yields a null LiveData here, which clears the slot-0 observer left
                // from any previous model.
                updateLiveDataRegistration(0, viewModelErrors);


                if (viewModelErrors != null) {
                    // read viewModel.errors.getValue()
                    viewModelErrorsGetValue = viewModelErrors.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The value is null when the model, its errors LiveData or the posted value is null,
            // and that null is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelErrorsGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errors
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
