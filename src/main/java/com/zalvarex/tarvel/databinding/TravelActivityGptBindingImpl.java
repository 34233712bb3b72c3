/*
 * Binds the chat screen layout and drives one view from the view model: layoutStopAnswer is
 * VISIBLE while viewModel.enabled holds true and GONE otherwise. Three dirty bits feed this
 * behaviour. setViewModel sets 0x2, a change in the enabled LiveData, observed as local field 0,
 * sets 0x1, and invalidateAll sets 0x4. Each of these paths only marks bits and asks for a rebind.
 * The later executeBindings takes and clears the bits under the lock, re-registers the observer on
 * the current LiveData and updates the visibility.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;

public class TravelActivityGptBindingImpl extends TravelActivityGptBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 2 to 15 that the constructor casts back by the same
        // number, so renumbering one side without the other puts a view in the wrong field or
        // fails the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.layoutTitle, 2);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.statusBar, 3);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.ivBack, 4);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tvTitle, 5);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.refreshLayout, 6);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.rvData, 7);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.layoutStopAnswer, 8);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tvStopAnswer, 9);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.layoutInput, 10);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.viewInput, 11);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.et_input, 12);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tvInputVoice, 13);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.ivKeyboard, 14);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.btnSend, 15);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TravelActivityGptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 through the highest mapped slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public TravelActivityGptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the enabled LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[12]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            );
        // layoutStopAnswer is the one view this binding writes to, and its layout tag is cleared
        // once the view has been captured.
        this.layoutStopAnswer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * Only the viewModel id is accepted, and any other id returns false so the caller can tell the
     * variable was not taken. A value that is not a GptDetailsVM throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalvarex.travel.viewModel.GptDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x2, so the pass that requestRebind schedules reads the
     * new model. notifyPropertyChanged reports the change to any listener on this binding.
     */
    @Override
    public void setViewModel(@Nullable com.zalvarex.travel.viewModel.GptDetailsVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId 0 is the enabled LiveData, and any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId BR._all sets bit 0x1 and returns true to request a rebind. Any other fieldId is
     * ignored.
     */
    public final boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabled, int fieldId) {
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
        // Copying and clearing the flags in one locked step means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.viewModel.GptVM viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabled = null;
        java.lang.Boolean viewModelEnabledGetValue = null;
        int viewModelEnabledViewVISIBLEViewGONE = 0;

        // 0x7 covers the three input bits: enabled changed (0x1), viewModel replaced (0x2) and
        // full invalidate (0x4). For example, after invalidateAll the flags are 0x4, and 0x4 & 0x7
        // = 4, so the value is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model, viewModelEnabled stays null, so the registration below is
                // dropped and the flag reads as false.
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.enabled;
                }
                // Registering on every pass moves the observer to a replaced view model's
                // LiveData, and passing null drops the old registration.
                updateLiveDataRegistration(0, viewModelEnabled);

                if (viewModelEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelEnabledGetValue = viewModelEnabled.getValue();
                }

                // a null value counts as false
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
                if ((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

            // A true value gives VISIBLE, while false or a missing value gives GONE.
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue) {
                    viewModelEnabledViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            else {
                    viewModelEnabledViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        // The view is only touched when at least one input bit was set.
        if ((dirtyFlags & 0x7L) != 0) {
            this.layoutStopAnswer.setVisibility(viewModelEnabledViewVISIBLEViewGONE);
        }
    }
    /**
     * The constructor's invalidateAll replaces this with 0x4, so the all-ones value only covers
     * the time before that call.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.enabled ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.enabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
