/*
 * Binds an AddBankCardVm to a bank-card form. It pushes eight observable view-model fields into
 * the views, and five InverseBindingListener objects copy edited text back into the model.
 * Observable changes, a new view model and invalidateAll each set bits in mDirtyFlags under the
 * instance lock and ask for a rebind. executeBindings later takes and clears those bits and
 * rewrites only the views whose bits are set. Each observable sits in a numbered slot 0 to 7, and
 * that number is also its onFieldChange case and its dirty bit position, so the three must change
 * together.
 */
package com.zalvarex.payment.databinding;

import com.zalvarex.module.unimp.BR;
import imageloader.ImageBindingAdapter;

import android.view.View;

import com.zalvarex.payment.R;

/**
 * Holds no view references of its own: the views live in the superclass fields filled by the
 * second constructor, and the view model lives in the inherited viewModel field that setViewModel
 * assigns.
 */
public class BankcardWithholdingBankBindingImpl extends BankcardWithholdingBankBinding {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to array slots 12 to 15, so
     * mapBindings puts them in the same 16-slot array as the bound views.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rgIsSelf, 12);
        sViewsWithIds.put(R.id.tvBankText, 13);
        sViewsWithIds.put(R.id.tvBankNo, 14);
        sViewsWithIds.put(R.id.tvCode, 15);
    }
    /**
     * Two-way partner of the setText call on nameEdit in executeBindings. Both directions use
     * viewModel.cardNo, so typed text and model value stay in step.
     */
    public androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes nameEdit's text back to viewModel.cardNo
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // viewModel
            com.zalvarex.payment.viewmodel.AddBankCardVm viewModel = BankcardWithholdingBankBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardNo
            androidx.databinding.ObservableField<java.lang.String> viewModelCardNo = null;
            // viewModel.cardNo != null
            boolean viewModelCardNoJavaLangObjectNull = false;



            // With a null view model or a null cardNo field there is nowhere to store the text.
            // The edit is dropped, and the view keeps showing it until bit 0x40 or a full rebind
            // rewrites it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardNo = viewModel.cardNo;

                viewModelCardNoJavaLangObjectNull = (viewModelCardNo) != (null);
                if (viewModelCardNoJavaLangObjectNull) {




                    // ObservableField.set notifies slot 6, which sets bit 0x40 and schedules
                    // nameEdit to receive this same text back. TextViewBindingAdapter.setText
                    // leaves a view alone when its text already matches, so the echo does not
                    // loop.
                    viewModelCardNo.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pairs cardNoEdit with viewModel.holderIdCard, the same field executeBindings writes into
     * cardNoEdit under bit 0x4.
     */
    public androidx.databinding.InverseBindingListener cardNoListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes cardNoEdit's text back to viewModel.holderIdCard
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNoEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalvarex.payment.viewmodel.AddBankCardVm viewModel = BankcardWithholdingBankBindingImpl.this.viewModel;
            // viewModel.holderIdCard
            androidx.databinding.ObservableField<java.lang.String> viewModelHolderIdCard = null;
            // viewModel.holderIdCard != null
            boolean viewModelHolderIdCardJavaLangObjectNull = false;



            // The view model is read once into a local, so a setViewModel on another thread cannot
            // swap it between the null check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHolderIdCard = viewModel.holderIdCard;

                viewModelHolderIdCardJavaLangObjectNull = (viewModelHolderIdCard) != (null);
                if (viewModelHolderIdCardJavaLangObjectNull) {




                    // Notifies slot 2, so onCardNoEditUnused sets bit 0x4 and cardNoEdit is
                    // rebound to the value it already shows.
                    viewModelHolderIdCard.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pairs phoneEdit with viewModel.holderName, which executeBindings writes into phoneEdit under
     * bit 0x20.
     */
    public androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes phoneEdit's text back to viewModel.holderName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.holderName != null
            boolean viewModelHolderNameJavaLangObjectNull = false;
            // viewModel.holderName
            androidx.databinding.ObservableField<java.lang.String> viewModelHolderName = null;
            // viewModel
            com.zalvarex.payment.viewmodel.AddBankCardVm viewModel = BankcardWithholdingBankBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHolderName = viewModel.holderName;

                viewModelHolderNameJavaLangObjectNull = (viewModelHolderName) != (null);
                if (viewModelHolderNameJavaLangObjectNull) {




                    // Notifies slot 5, so onCardTypeFieldUnused sets bit 0x20 and phoneEdit is
                    // rebound with the text just typed.
                    viewModelHolderName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pairs idCardEdit with viewModel.smsCode, which executeBindings writes into idCardEdit under
     * bit 0x8.
     */
    public androidx.databinding.InverseBindingListener idCardListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes idCardEdit's text back to viewModel.smsCode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idCardEdit);
            // localize variables for thread safety
            // viewModel
            com.zalvarex.payment.viewmodel.AddBankCardVm viewModel = BankcardWithholdingBankBindingImpl.this.viewModel;
            // viewModel.smsCode != null
            boolean viewModelSmsCodeJavaLangObjectNull = false;
            // viewModel.smsCode
            androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSmsCode = viewModel.smsCode;

                viewModelSmsCodeJavaLangObjectNull = (viewModelSmsCode) != (null);
                if (viewModelSmsCodeJavaLangObjectNull) {




                    // Notifies slot 3, so onSmsCodeChanged sets bit 0x8 and idCardEdit is rebound
                    // with the same text.
                    viewModelSmsCode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pairs codeEdit with viewModel.phone, which executeBindings writes into codeEdit under bit
     * 0x10.
     */
    public androidx.databinding.InverseBindingListener codeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes codeEdit's text back to viewModel.phone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // viewModel
            com.zalvarex.payment.viewmodel.AddBankCardVm viewModel = BankcardWithholdingBankBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // Notifies slot 4, so onPhoneChanged sets bit 0x10 and codeEdit is rebound
                    // with the same text.
                    viewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cardType
        flag 1 (0x2L): viewModel.selectedBank
        flag 2 (0x4L): viewModel.holderIdCard
        flag 3 (0x8L): viewModel.smsCode
        flag 4 (0x10L): viewModel.phone
        flag 5 (0x20L): viewModel.holderName
        flag 6 (0x40L): viewModel.cardNo
        flag 7 (0x80L): viewModel.cardValid
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): safeUnbox(viewModel.cardType.get()) == 1 ? View.GONE : View.VISIBLE
        flag 11 (0x800L): safeUnbox(viewModel.cardType.get()) == 1 ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.selectedBank.get().getIcon() == null ? "" : viewModel.selectedBank.get().getIcon()
        flag 13 (0x2000L): viewModel.selectedBank.get().getIcon() == null ? "" : viewModel.selectedBank.get().getIcon()
    flag mapping end*/

    public BankcardWithholdingBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree from root and returns a 16-element array. Bound views
        // fill slots 0 to 11, and the ids in sViewsWithIds fill slots 12 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public BankcardWithholdingBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding may register (0 to 7). The array
        // indices and casts must follow the superclass constructor's parameter order, or a view
        // lands in the wrong field or the cast fails at runtime.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (com.base.library.widget.DyeAbsorptionImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the tags mapBindings used to locate these views, so the views carry no leftover
        // binding markers.
        this.bankIcon.setTag(null);
        this.bankLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.cardNoEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.idCardEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.nameLabel.setTag(null);
        this.phoneEdit.setTag(null);
        this.radioOtherCard.setTag(null);
        this.radioSelfCard.setTag(null);
        this.submitButton.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Schedules the first bind, which rewrites every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9. Every section mask in executeBindings includes it (0x301, 0x302
                // and so on), so it forces a complete rewrite. It is also the only bit that
                // attaches the text watchers. Assigning rather than OR-ing loses nothing, because
                // this bit already implies every section.
                mDirtyFlags = 0x200L;
        }
        // Only schedules the pass; the views change when executeBindings later runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a change has arrived since executeBindings last cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only the viewModel variable. Any other id returns false so the caller can tell
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of another type passed under BR.viewModel throws ClassCastException here.
            setViewModel((com.zalvarex.payment.viewmodel.AddBankCardVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zalvarex.payment.viewmodel.AddBankCardVm ViewModel) {
        // Assigned before the dirty bit is set, so the pass triggered below reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every section mask. Every field is therefore read from the new
            // model and its observer slot re-registered, which moves observation off the old
            // model's fields.
            mDirtyFlags |= 0x100L;
        }
        // Tells anyone observing this binding's viewModel property that it has changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Each case casts to the
        // observable type registered in that slot, so a slot and its case must be changed
        // together.
        switch (localFieldId) {
            case 0 :
                return onCardTypeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onSelectedBankChanged((androidx.databinding.ObservableField<com.zalvarex.payment.bean.CanSignBank>) object, fieldId);
            case 2 :
                return onCardNoEditUnused((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSmsCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onCardTypeFieldUnused((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onHolderNameChangedPlaceholder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onCardValidChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }
    /**
     * Slot 0 handler. It reacts only to BR._all, the id ObservableField.set and
     * ObservableBoolean.set send for a whole-value change. Returning true tells the base class to
     * schedule executeBindings, where bit 0x1 refreshes the radio buttons and bottomLayout.
     */
    public final boolean onCardTypeChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCardType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: a new selectedBank value sets bit 0x2, which refreshes bankIcon and nameLabel.
     */
    private boolean onSelectedBankChanged(androidx.databinding.ObservableField<com.zalvarex.payment.bean.CanSignBank> ViewModelSelectedBank, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds viewModel.holderIdCard, so this sets bit 0x4 and cardNoEdit is refreshed.
     */
    public final boolean onCardNoEditUnused(androidx.databinding.ObservableField<java.lang.String> ViewModelCardNoEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds viewModel.smsCode; bit 0x8 refreshes idCardEdit.
     */
    public final boolean onSmsCodeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds viewModel.phone; bit 0x10 refreshes codeEdit.
     */
    public final boolean onPhoneChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds viewModel.holderName; bit 0x20 refreshes phoneEdit.
     */
    public final boolean onCardTypeFieldUnused(androidx.databinding.ObservableField<java.lang.String> ViewModelCardTypeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds viewModel.cardNo; bit 0x40 refreshes nameEdit.
     */
    public final boolean onHolderNameChangedPlaceholder(androidx.databinding.ObservableField<java.lang.String> ViewModelHolderNameChangedPlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds viewModel.cardValid; bit 0x80 toggles submitButton.
     */
    public final boolean onCardValidChanged(androidx.databinding.ObservableBoolean ViewModelCardValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being written sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, 0, false) are what the views receive when the view model or a
        // field is null: empty text, both radios unchecked, submit disabled.
        java.lang.Integer viewModelCardTypeGet = null;
        int viewModelCardTypeGetInt3 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCardType = null;
        com.zalvarex.payment.bean.CanSignBank viewModelSelectedBankGet = null;
        java.lang.String viewModelSelectedBankGetIcon = null;
        boolean viewModelSelectedBankGetIconViewModelSelectedBankGetIconBoolean = false;
        java.lang.String viewModelSelectedBankIconOrEmpty = null;
        java.lang.String viewModelSelectedBankGetPayMethodName = null;
        java.lang.String viewModelHolderIdCardGet = null;
        com.zalvarex.payment.viewmodel.AddBankCardVm viewModel = this.viewModel;
        boolean viewModelCardValidGet = false;
        boolean viewModelCardTypeValueViewModelCardTypeValue1 = false;
        boolean viewModelCardTypeValueViewModelCardTypeValue2 = false;
        java.lang.String viewModelPhoneGet = null;
        int viewModelCardTypeValueViewModelCardTypeValue2ViewModelLlSelTypeVisibility = 0;
        java.lang.String viewModelCardNoGet = null;
        java.lang.String viewModelSmsCodeGet = null;
        androidx.databinding.ObservableField<com.zalvarex.payment.bean.CanSignBank> viewModelSelectedBank = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHolderIdCard = null;
        java.lang.String viewModelHolderNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCardNo = null;
        androidx.databinding.ObservableBoolean viewModelCardValid = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHolderName = null;

        // 0x3ff covers flags 0 to 9. Bits 10 to 13 are only ever set on the local copy inside this
        // block.
        if ((dirtyFlags & 0x3ffL) != 0) {



                // 0x301 is cardType bit 0x1 plus the view-model bit and the full-rebind bit. For
                // example, if only phone changed the flags are 0x10, and 0x10 & 0x301 is 0, so
                // cardType is neither read nor re-registered.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.cardType
                            viewModelCardType = viewModel.cardType;
                        }
                        // With a null view model this passes null and drops the slot 0 observer.
                        // Otherwise the slot follows the current model's cardType field.
                        updateRegistration(0, viewModelCardType);


                        if (viewModelCardType != null) {
                            // read viewModel.cardType.get()
                            viewModelCardTypeGet = viewModelCardType.get();
                        }


                            // read safeUnbox(viewModel.cardType.get())
                            viewModelCardTypeGetInt3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCardTypeGet);


                        // read safeUnbox(viewModel.cardType.get()) == 1
                        viewModelCardTypeValueViewModelCardTypeValue1 = (viewModelCardTypeGetInt3) == (1);
                        if((dirtyFlags & 0x301L) != 0) {
                            if(viewModelCardTypeValueViewModelCardTypeValue1) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        // read safeUnbox(viewModel.cardType.get()) == 2
                        viewModelCardTypeValueViewModelCardTypeValue2 = (viewModelCardTypeGetInt3) == (2);
                    // read safeUnbox(viewModel.cardType.get()) == 1 ? View.GONE : View.VISIBLE
                    viewModelCardTypeValueViewModelCardTypeValue2ViewModelLlSelTypeVisibility = ((viewModelCardTypeValueViewModelCardTypeValue1) ? (View.GONE) : (View.VISIBLE));
                }

                    if ((dirtyFlags & 0x302L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.selectedBank
                                viewModelSelectedBank = viewModel.selectedBank;
                            }
                            // Re-registers slot 1 on the current selectedBank field, or
                            // unregisters it when the view model is null.
                            updateRegistration(1, viewModelSelectedBank);


                            if (viewModelSelectedBank != null) {
                                // read viewModel.selectedBank.get()
                                viewModelSelectedBankGet = viewModelSelectedBank.get();
                            }


                            // With no selected bank, both the method name and the icon stay null.
                            // nameLabel then gets null text and the icon path below yields an
                            // empty string.
                            if (viewModelSelectedBankGet != null) {
                                // read viewModel.selectedBank.get().getPayMethodName()
                                viewModelSelectedBankGetPayMethodName = viewModelSelectedBankGet.getPayMethodName();
                                // read viewModel.selectedBank.get().getIcon()
                                viewModelSelectedBankGetIcon = viewModelSelectedBankGet.getIcon();
                            }


                            // read (viewModel.selectedBank.get().getIcon()) == (null)
                            viewModelSelectedBankGetIconViewModelSelectedBankGetIconBoolean = ((viewModelSelectedBankGetIcon) == (null));
                            if((dirtyFlags & 0x302L) != 0) {
                                if(viewModelSelectedBankGetIconViewModelSelectedBankGetIconBoolean) {
                                        dirtyFlags |= 0x2000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000L;
                                }
                            }
                    }

                // 0x304 rereads holderIdCard, which feeds cardNoEdit.
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.holderIdCard
                            viewModelHolderIdCard = viewModel.holderIdCard;
                        }
                        updateRegistration(2, viewModelHolderIdCard);


                        if (viewModelHolderIdCard != null) {
                            // read viewModel.holderIdCard.get()
                            viewModelHolderIdCardGet = viewModelHolderIdCard.get();
                        }
                }
                // 0x308 rereads smsCode, which feeds idCardEdit.
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.smsCode
                            viewModelSmsCode = viewModel.smsCode;
                        }
                        updateRegistration(3, viewModelSmsCode);


                        if (viewModelSmsCode != null) {
                            // read viewModel.smsCode.get()
                            viewModelSmsCodeGet = viewModelSmsCode.get();
                        }
                }
                // 0x310 rereads phone, which feeds codeEdit.
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.phone;
                        }
                        updateRegistration(4, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }
                }

                // 0x320 rereads holderName, which feeds phoneEdit.
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.holderName
                            viewModelHolderName = viewModel.holderName;
                        }
                        updateRegistration(5, viewModelHolderName);


                        if (viewModelHolderName != null) {
                            // read viewModel.holderName.get()
                            viewModelHolderNameGet = viewModelHolderName.get();
                        }
                }
                // 0x340 rereads cardNo, which feeds nameEdit.
                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.cardNo
                            viewModelCardNo = viewModel.cardNo;
                        }
                        updateRegistration(6, viewModelCardNo);


                        if (viewModelCardNo != null) {
                            // read viewModel.cardNo.get()
                            viewModelCardNoGet = viewModelCardNo.get();
                        }
                }

                // 0x380 rereads cardValid, which drives submitButton.
                if ((dirtyFlags & 0x380L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.cardValid
                            viewModelCardValid = viewModel.cardValid;
                        }
                        updateRegistration(7, viewModelCardValid);


                        // A null view model or null cardValid leaves the value false, so the
                        // button stays disabled.
                        if (viewModelCardValid != null) {
                            // read viewModel.cardValid.get()
                            viewModelCardValidGet = viewModelCardValid.get();
                        }
                }

        }
        // batch finished
        if ((dirtyFlags & 0x302L) != 0) {
            // a missing icon url becomes an empty string

            if ((viewModelSelectedBankGetIconViewModelSelectedBankGetIconBoolean)) {
                    // An empty string, not null, is handed to setImageUrl when there is no icon.
                    viewModelSelectedBankIconOrEmpty = "";
            }
            else {
                    viewModelSelectedBankIconOrEmpty = viewModelSelectedBankGetIcon;
            }
        }

        if ((dirtyFlags & 0x380L) != 0) {

            // Runs on every cardValid change, a new view model or a full rebind.
            this.submitButton.setEnabled(viewModelCardValidGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelCardNoGet);
        }
        // Watchers are attached only on a full rebind. setViewModel alone (0x100) does not
        // reattach them, and it does not need to: each listener reads BindingImpl.this.viewModel
        // when it fires, so it writes to whichever model is current.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the last argument is a callback. The three null phase callbacks mean nothing
            // runs before or during a change, and the inverse listener runs after each change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNoEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNoListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeListener);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // cardNoEdit shows holderIdCard, matching what cardNoListener writes back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoEdit, viewModelHolderIdCardGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // phoneEdit shows holderName, matching phoneListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelHolderNameGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // idCardEdit shows smsCode, matching idCardListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCardEdit, viewModelSmsCodeGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // codeEdit shows phone, matching codeListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The third argument is passed as null.
            ImageBindingAdapter.setImageUrl(this.bankIcon, viewModelSelectedBankIconOrEmpty, null);
            // nameLabel shows the selected bank's pay method name, or null text when no bank is
            // selected.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, viewModelSelectedBankGetPayMethodName);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Both radios are set explicitly on every pass, so a cardType outside 1 and 2 clears
            // any earlier check.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioOtherCard, viewModelCardTypeValueViewModelCardTypeValue2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioSelfCard, viewModelCardTypeValueViewModelCardTypeValue1);
            // The visibility comes from the same cardType == 1 test that checks radioSelfCard.
            this.bottomLayout.setVisibility(viewModelCardTypeValueViewModelCardTypeValue2ViewModelLlSelTypeVisibility);
        }
    }
}
