/*
 * Binds the chat dialog layout and toggles two panels from one view-model flag. While
 * viewModel.enabled is true, layoutThinking is VISIBLE and layoutRecommend is GONE, and when the
 * flag is false or unset the two swap. Changes reach executeBindings through three dirty bits: 0x1
 * from the enabled LiveData observed as local field 0, 0x2 from setViewModel and 0x4 from
 * invalidateAll. Each setter only marks bits and calls requestRebind. executeBindings takes and
 * clears the bits under the lock, re-registers the observer on the current LiveData and sets both
 * visibilities together.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.unimp.BR;

public class TravelActivityGptDialogBindingImpl extends TravelActivityGptDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 3 to 23 that the constructor casts back by the same
        // number, so renumbering one side without the other puts a view in the wrong field or
        // fails the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.viewBg, 3);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.layoutDialog, 4);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tv_history, 5);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.iv_close, 6);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.layoutGptText, 7);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tvGptText, 8);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.layoutThinking, 9);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.pbThinking, 10);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.voiceView, 11);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.layoutRecommend, 12);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.iv_emoji, 13);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tv_tips1, 14);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tv_tips2, 15);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tv_tips3, 16);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tv_tips4, 17);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tv_tips5, 18);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tv_tips6, 19);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.layoutInput, 20);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.tvInputVoice, 21);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.ivKeyboard, 22);
        sViewsWithIds.put(com.zalvarex.tarvel.R.id.btnSend, 23);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public TravelActivityGptDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root at 0 through the highest id slot, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public TravelActivityGptDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, number 0, is reserved for the enabled LiveData. The casts follow the
        // superclass parameter order, so slots appear out of sequence, starting 23, 1, 2, 6.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (com.base.library.widget.TintImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            );
        // These two panels are the only views this binding writes to, and their layout tags are
        // cleared once they have been captured.
        this.layoutRecommend.setTag(null);
        this.layoutThinking.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
     * Only the viewModel id is accepted, and any other id returns false. A value that is not a
     * GptDialogVM throws ClassCastException at the cast, while null is accepted and clears the
     * model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalvarex.travel.viewModel.GptDialogVM) variable);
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
    public void setViewModel(@Nullable com.zalvarex.travel.viewModel.GptDialogVM ViewModel) {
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
     * Only fieldId BR._all sets bit 0x1 and returns true to request a rebind. Any other fieldId
     * returns false and changes nothing.
     */
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabled, int fieldId) {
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
        // Because the snapshot and the reset happen under one lock, bits set by a setter or a
        // LiveData change during this pass are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.travel.viewModel.GptVM viewModel = this.viewModel;
        int viewModelEnabledViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabled = null;
        java.lang.Boolean viewModelEnabledGetValue = null;
        int viewModelEnabledViewVISIBLEViewGONE = 0;

        // 0x7 masks the three input bits. For example, setViewModel alone leaves 0x2, and 0x2 &
        // 0x7 = 2, so both visibilities are recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model the LiveData stays null, so the registration below is dropped
                // and the flag reads as false.
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.enabled;
                }
                // Registering on every pass moves the observer to a replaced view model's
                // LiveData.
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
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

            // The thinking panel is VISIBLE when the flag is true and GONE otherwise.
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue) {
                    viewModelEnabledViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            else {
                    viewModelEnabledViewVISIBLEViewGONE = android.view.View.GONE;
            }

            // The recommend panel takes the opposite value, so exactly one of the two panels is
            // visible after each pass.
            viewModelEnabledViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Both visibilities are written under the same mask test, so the two panels always change
        // together.
        if ((dirtyFlags & 0x7L) != 0) {
            this.layoutRecommend.setVisibility(viewModelEnabledViewGONEViewVISIBLE);
            this.layoutThinking.setVisibility(viewModelEnabledViewVISIBLEViewGONE);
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
        flag 5 (0x20L): viewModel.enabled ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.enabled ? View.GONE : View.VISIBLE
    flag mapping end*/
}
