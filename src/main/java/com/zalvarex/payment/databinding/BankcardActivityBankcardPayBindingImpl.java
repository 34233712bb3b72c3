/*
 * Binds a CashierVm to the bank-card payment screen. It shows the amount and the remark, plus the
 * bank name, card type, phone, card number and icon of the view model's PayService. setCashierVm,
 * also reached through setVariable with BR.cashierVm, stores the view model and sets bit 0x1.
 * invalidateAll sets bit 0x2, and both only schedule a rebind. executeBindings then takes and
 * clears the flags under the lock, reads cashierVm and its payService once, and writes seven
 * values into the views. No observable fields are registered, so edits inside a view model that is
 * already set appear only after setCashierVm or invalidateAll is called again.
 */
package com.zalvarex.payment.databinding;

import com.zalvarex.module.unimp.BR;
import imageloader.ImageBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.payment.R;
import com.zalvarex.payment.viewmodel.CashierVm;

public class BankcardActivityBankcardPayBindingImpl extends BankcardActivityBankcardPayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 15 hold views found only by id, such as the code field and the pay button.
        // Slots 0 to 7 are found by layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvText, 8);
        sViewsWithIds.put(R.id.lin_amount, 9);
        sViewsWithIds.put(R.id.lin_card, 10);
        sViewsWithIds.put(R.id.const_card, 11);
        sViewsWithIds.put(R.id.tvCode, 12);
        sViewsWithIds.put(R.id.btnGetCode, 13);
        sViewsWithIds.put(R.id.etCode, 14);
        sViewsWithIds.put(R.id.btnPay, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvCardNo;

    public BankcardActivityBankcardPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15, which are eight tagged views plus the eight id-only
        // views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public BankcardActivityBankcardPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (com.base.library.widget.DyeAbsorptionImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // The layout tags used for lookup are cleared on each tagged view now that it is held in a
        // field.
        this.tvPhone.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCardNo = (android.widget.TextView) bindings[6];
        this.tvCardNo.setTag(null);
        this.tvAmount.setTag(null);
        this.tvBankName.setTag(null);
        this.tvCardType.setTag(null);
        this.tvRemark.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. This bind runs even if setCashierVm is never called, and
        // then it fills the views from a null view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because executeBindings tests the mask 0x3 and rebinds
                // everything when either low bit is set.
                mDirtyFlags = 0x2L;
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
        // Only BR.cashierVm is accepted. For any other id nothing is stored and the method returns
        // false.
        if (BR.cashierVm == variableId) {
            setCashierVm((CashierVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCashierVm(@Nullable CashierVm CashierVm) {
        // Only the dirty bit is set under the lock. The stored view model is read when
        // executeBindings runs, not here.
        this.mCashierVm = CashierVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cashierVm);
        super.requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cashierVm
        flag 1 (0x2L): null
        flag 2 (0x4L): cashierVm.payService.phone != null
        flag 3 (0x8L): cashierVm.payService.phone == null
        flag 4 (0x10L): cashierVm.payService.icon != null
        flag 5 (0x20L): cashierVm.payService.icon == null
        flag 6 (0x40L): cashierVm.payService.cardNo != null
        flag 7 (0x80L): cashierVm.payService.cardNo == null
    flag mapping end*/
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one synchronized step. A setter that runs during
            // the bind therefore sets new bits for a later pass, and those bits are not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cashierVmAmountJavaLangStringTextViewAndroidStringTextRM = null;
        java.lang.String cashierVmPayServiceShowBankName = null;
        java.lang.String cashierVmRemark = null;
        boolean cashierVmPayServicePhoneName = false;
        java.lang.String cashierVmPayServiceShowCardType = null;
        java.lang.String cashierVmPayServicePhone = null;
        boolean cashierVmPayServiceCardNoName = false;
        java.lang.String cashierVmPayServiceCardNo = null;
        com.zalvarex.payment.bean.PayService cashierVmPayService = null;
        boolean cashierVmPayServiceIconName = false;
        java.lang.String cashierVmPayServiceIcon = null;
        com.zalvarex.payment.viewmodel.CashierVm cashierVm = mCashierVm;
        float cashierVmAmount = 0f;

        if ((dirtyFlags & 0x3L) != 0) {


            // amount, remark and payService are read directly as fields. With a null cashierVm the
            // amount stays 0f and the other two stay null.
            if (cashierVm != null) {
                // read cashierVm.amount
                cashierVmAmount = cashierVm.amount;
                // read cashierVm.remark
                cashierVmRemark = cashierVm.remark;
                // read cashierVm.payService
                cashierVmPayService = cashierVm.payService;
            }


            // read cashierVm.amount + ""
            cashierVmAmountJavaLangStringTextViewAndroidStringTextRM = cashierVmAmount + "";
            // With a null payService, the bank name, card type, phone, card number and icon all
            // stay null.
            if (cashierVmPayService != null) {
                // read cashierVm.payService.showCardType()
                cashierVmPayServiceShowCardType = cashierVmPayService.showCardType();
                // read cashierVm.payService.phone
                cashierVmPayServicePhone = cashierVmPayService.getPhone();
                // read cashierVm.payService.cardNo
                cashierVmPayServiceCardNo = cashierVmPayService.getCardNo();
                // read cashierVm.payService.showBankName()
                cashierVmPayServiceShowBankName = cashierVmPayService.showBankName();
                // read cashierVm.payService.icon
                cashierVmPayServiceIcon = cashierVmPayService.getIcon();
            }


                // read cashierVm.payService.phone == null
                cashierVmPayServicePhoneName = (cashierVmPayServicePhone) == (null);
                // read cashierVm.payService.cardNo == null
                cashierVmPayServiceCardNoName = (cashierVmPayServiceCardNo) == (null);
                // read cashierVm.payService.icon == null
                cashierVmPayServiceIconName = (cashierVmPayServiceIcon) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(cashierVmPayServicePhoneName) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cashierVmPayServiceCardNoName) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cashierVmPayServiceIconName) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Phone, icon URL and card number are replaced by "" when null. Bank name, card type
            // and remark are passed on as they are, including null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, cashierVmPayServicePhoneName ? "" : cashierVmPayServicePhone);
            ImageBindingAdapter.loadImage(this.iconView, cashierVmPayServiceIconName ? "" : cashierVmPayServiceIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardNo, cashierVmPayServiceCardNoName ? "" : cashierVmPayServiceCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, cashierVmAmountJavaLangStringTextViewAndroidStringTextRM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, cashierVmPayServiceShowBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardType, cashierVmPayServiceShowCardType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, cashierVmRemark);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and this always returns false.
        return false;
    }
}
