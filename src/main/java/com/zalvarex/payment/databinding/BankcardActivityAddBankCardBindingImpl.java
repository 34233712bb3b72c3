/*
 * Keeps the add-bank-card views in step with an AddBankCardVm and sends a click on actionText to
 * the activity. Setters and observable changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and updates just the affected views, re-registering
 * observers on agreed, selectedBank and canSubmit as it reads them. The included withholding-bank
 * binding gets the same view model, lifecycle owner, invalidation and binding pass. On each full
 * rebind the click listener is installed through an AspectJ interceptor, and onViewClicked calls
 * the activity's openWebPage.
 */
package com.zalvarex.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zalvarex.module.unimp.BR;
import imageloader.ImageBindingAdapter;

import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.widget.DyeAbsorptionImageView;
import com.zalvarex.payment.R;
import com.zalvarex.payment.activity.AddBankCardActivity;
import com.zalvarex.payment.bean.CanSignBank;
import com.zalvarex.payment.generated.callback.OnClickListener;
import com.zalvarex.payment.viewmodel.AddBankCardVm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Binds AddBankCardVm to the add-bank-card views. Dirty bits: 0x1 agreed, 0x2 included binding,
 * 0x4 selectedBank, 0x8 canSubmit, 0x10 viewModel, 0x20 activity, 0x40 full rebind.
 */
public class BankcardActivityAddBankCardBindingImpl extends BankcardActivityAddBankCardBinding implements OnClickListener.ClickHandler  {

    /**
     * Static description of the setOnClickListener call. initJoinPoints builds it once, before any
     * instance exists, and executeBindings passes it to the interceptor on each full rebind.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // This runs first in the static block, so clickJoinPoint is ready before any binding pass
        // can read it.
        initJoinPoints();
        // There are nine binding slots. Index 7 holds the included layout placed under root index
        // 0, rl_head lands in slot 8, and the rest come from the layout's bound views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"bankcard_withholding_bank"},
            new int[] {7},
            new int[] { R.layout.bankcard_withholding_bank});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_head, 8);
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor immediately narrows it to 0x40,
     * so the first pass is a full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final TextView mboundView2;
    // listeners
    public final View.OnClickListener mCallback1;

    public BankcardActivityAddBankCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the views by slot, and the other
        // constructor casts them in that fixed slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BankcardActivityAddBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots that updateRegistration and onFieldChange use (0 to
        // 3). Slots 6, 4, 7, 1, 8, 5 and 3 fill the superclass view fields in that order, and
        // slots 0 and 2 are kept here.
        super(bindingComponent, root, 4
            , (Button) bindings[6]
            , (CheckBox) bindings[4]
            , (BankcardWithholdingBankBinding) bindings[7]
            , (DyeAbsorptionImageView) bindings[1]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.submitButton.setTag(null);
        this.agreementCheckBox.setTag(null);
        setContainedBinding(this.withholdingBankBinding);
        this.bankIconView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.actionText.setTag(null);
        this.rateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // This is scheduled last, once mCallback1 exists, because the full rebind it requests
        // attaches that listener to actionText.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x40 alone. Every mask in executeBindings includes 0x40, so
     * all views refresh and the included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        withholdingBankBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Bindings are pending if either this binding or the included one has unprocessed changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (withholdingBankBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends generic variable ids to the typed setters. An unknown id changes nothing and returns
     * false, and a wrongly typed object fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AddBankCardVm) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((AddBankCardActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x10, which every data mask (0x51, 0x54, 0x58, 0x50) includes, so the next pass rereads
     * agreed, selectedBank and canSubmit and hands the model to the included binding. 0x40 stays
     * clear, so the click listener is not reattached.
     */
    @Override
    public void setViewModel(AddBankCardVm ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Sets 0x20, which no mask in executeBindings tests. onViewClicked reads this.activity at
     * click time, so a new activity takes effect without any view update.
     */
    @Override
    public void setActivity(AddBankCardActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so both observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        withholdingBankBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldIds match the updateRegistration slots: 0 agreed, 2 selectedBank, 3 canSubmit.
        // A bit is set only when fieldId is BR._all; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgreed((ObservableBoolean) object, fieldId);
            // Slot 1 is the included binding; a change there sets bit 0x2.
            case 1 :
                return onChangeWithholdingBankBinding((BankcardWithholdingBankBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedBank((ObservableField<CanSignBank>) object, fieldId);
            case 3 :
                return onChangeViewModelCanSubmit((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAgreed(ObservableBoolean ViewModelAgreed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this binding changed, so the base class
            // schedules a rebind.
            return true;
        }
        return false;
    }
    public final boolean onChangeWithholdingBankBinding(BankcardWithholdingBankBinding WithholdingBankBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSelectedBank(ObservableField<CanSignBank> ViewModelSelectedBank, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCanSubmit(ObservableBoolean ViewModelCanSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        try {
            long dirtyFlags = 0;
            // Copy and clear under the lock, so a change that arrives during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            String viewModelSelectedBankIcon = null;
            boolean viewModelCanSubmitGet = false;
            String viewModelSelectedBankPayMethodName = null;
            ObservableBoolean viewModelAgreed = null;
            AddBankCardVm viewModel = this.viewModel;
            CanSignBank viewModelSelectedBankGet = null;
            boolean viewModelAgreedGet = false;
            String viewModelSelectedBankServiceRate = null;
            ObservableBoolean viewModelCanSubmit = null;
            ObservableField<CanSignBank> viewModelSelectedBank = null;
            boolean viewModelSelectedBankIconNull = false;

            // 0x51 = full rebind, new view model, or agreed changed.
            if ((dirtyFlags & 0x51L) != 0) {


                    // Without a view model, every value read below stays null or false: the
                    // checkbox unchecks and slot 0 observes nothing.
                    if (viewModel != null) {
                        // read viewModel.agreed
                        viewModelAgreed = viewModel.agreed;
                    }
                    // Re-registers slot 0 on the current agreed field each time this block runs,
                    // so replacing the view model moves the observer to the new field.
                    updateRegistration(0, viewModelAgreed);


                    if (viewModelAgreed != null) {
                        // read viewModel.agreed.get()
                        viewModelAgreedGet = viewModelAgreed.get();
                    }
            }
            // 0x54 means a full rebind, a new view model or a selectedBank change. If the view
            // model, the field or the bank is null, the name, icon and rate text stay null.
            if ((dirtyFlags & 0x54L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectedBank
                        viewModelSelectedBank = viewModel.selectedBank;
                    }
                    updateRegistration(2, viewModelSelectedBank);


                    if (viewModelSelectedBank != null) {
                        // read viewModel.selectedBank.get()
                        viewModelSelectedBankGet = viewModelSelectedBank.get();
                    }


                    if (viewModelSelectedBankGet != null) {
                        // read viewModel.selectedBank.get().payMethodName
                        viewModelSelectedBankPayMethodName = viewModelSelectedBankGet.getPayMethodName();
                        // read viewModel.selectedBank.get().icon
                        viewModelSelectedBankIcon = viewModelSelectedBankGet.getIcon();
                        // read viewModel.selectedBank.get().showSimpleServerRate()
                        viewModelSelectedBankServiceRate = viewModelSelectedBankGet.showSimpleServerRate();
                    }


                    // read viewModel.selectedBank.get().icon == null
                    viewModelSelectedBankIconNull = (viewModelSelectedBankIcon) == (null);
                if((dirtyFlags & 0x54L) != 0) {
                    if(viewModelSelectedBankIconNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // a missing icon is bound as an empty string
                    viewModelSelectedBankIcon = ((viewModelSelectedBankIconNull) ? ("") : (viewModelSelectedBankIcon));
            }
            // 0x58 = full rebind, new view model, or canSubmit changed. Without a view model the
            // submit button binds as disabled.
            if ((dirtyFlags & 0x58L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.canSubmit
                        viewModelCanSubmit = viewModel.canSubmit;
                    }
                    updateRegistration(3, viewModelCanSubmit);


                    if (viewModelCanSubmit != null) {
                        // read viewModel.canSubmit.get()
                        viewModelCanSubmitGet = viewModelCanSubmit.get();
                    }
            }
            // The included layout receives the view model only on a full rebind or a new view
            // model, not on field changes.
            if ((dirtyFlags & 0x50L) != 0) {

                this.withholdingBankBinding.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x58L) != 0) {

                this.submitButton.setEnabled(viewModelCanSubmitGet);
            }
            if ((dirtyFlags & 0x51L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, viewModelAgreedGet);
            }
            if ((dirtyFlags & 0x54L) != 0) {

                // With no bank selected, the icon binds as "" and both texts bind as null.
                ImageBindingAdapter.setImageUrl(this.bankIconView, viewModelSelectedBankIcon, null);
                TextViewBindingAdapter.setText(this.mboundView2, viewModelSelectedBankPayMethodName);
                TextViewBindingAdapter.setText(this.rateText, viewModelSelectedBankServiceRate);
            }
            // The click listener is attached only on full rebinds. The call goes through the
            // around advice of OnClickInterceptor, using a closure that carries this binding,
            // actionText, mCallback1 and the join point, rather than calling setOnClickListener
            // directly.
            if ((dirtyFlags & 0x40L) != 0) {

            	JoinPoint joinpoint = Factory.makeJP(clickJoinPoint, BankcardActivityAddBankCardBindingImpl.this, this.actionText, this.mCallback1);
            	OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(new AddBankCardAgreementClickClosure(new Object[]{BankcardActivityAddBankCardBindingImpl.this, this.actionText, this.mCallback1, joinpoint}).linkClosureAndJoinPoint(4113), this.actionText, this.mCallback1);
            }
            // The included binding runs its own pending bindings in the same pass, after this
            // layout's views.
            executeBindingsOn(withholdingBankBinding);
        } catch (Throwable throwable) {
            // rethrow passes any Throwable on unchanged, including checked ones.
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the static join point for a call to TextView.setOnClickListener(View.OnClickListener)
     * from this class and stores it in clickJoinPoint.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("BankcardActivityAddBankCardBindingImpl.java", BankcardActivityAddBankCardBindingImpl.class);
        clickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 297);
    }

    /**
     * Performs the plain listener assignment, using the argument list a closure needs; only view
     * and listener are used.
     */
    public static final void setActionTextClickListener(BankcardActivityAddBankCardBindingImpl target, TextView view, View.OnClickListener listener, JoinPoint jp) {
        view.setOnClickListener(listener);
    }


    /**
     * sourceId is not checked, because mCallback1 (id 1) is the only listener created here. With
     * no activity set, a click does nothing.
     */
    @Override
    public final void onViewClicked(int sourceId, View view) {
        AddBankCardActivity activity = this.activity;


        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.openWebPage();
        }
    }

    /**
     * The cast to an erased type variable lets the compiler accept rethrowing any Throwable
     * without declaring it, so the original exception propagates as it is. The RuntimeException
     * return type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
