/*
 * Binds a CashierVm to the cashier screen and fills only the amount and remark text views.
 * setCashierVm, also reached through setVariable with BR.cashierVm, sets bit 0x1. invalidateAll
 * sets bit 0x2. executeBindings takes and clears those flags under the lock and reads the view
 * model once. Changes inside a view model that is already set are not observed; they appear only
 * after setCashierVm or invalidateAll is called again.
 */
package com.zalvarex.payment.databinding;

import com.zalvarex.module.unimp.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.payment.R;
import com.zalvarex.payment.viewmodel.CashierVm;

public class BankcardActivityCashierBindingImpl extends BankcardActivityCashierBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 11 are views found only by id, including the pay type list and the pay
        // button. Slots 0 to 2 are found by layout tag.
        sViewsWithIds.put(R.id.tvText, 3);
        sViewsWithIds.put(R.id.lin_amount, 4);
        sViewsWithIds.put(R.id.rvPayType, 5);
        sViewsWithIds.put(R.id.constrain_add_card, 6);
        sViewsWithIds.put(R.id.iv_add, 7);
        sViewsWithIds.put(R.id.tv_add, 8);
        sViewsWithIds.put(R.id.tv_rate, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
        sViewsWithIds.put(R.id.btnPay, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public BankcardActivityCashierBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11, which are three tagged views plus the nine id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public BankcardActivityCashierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAmount.setTag(null);
        this.tvRemark.setTag(null);
        setRootTag(root);
        // The first full bind runs even without a view model, and then it shows the amount "0.0"
        // and an empty remark.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because executeBindings tests the mask 0x3.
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
        // Only BR.cashierVm is accepted. Any other id stores nothing and the method returns false.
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
        // Only the dirty bit is set under the lock. The view model is read later, in
        // executeBindings.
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
        flag 2 (0x4L): cashierVm.remark != null
        flag 3 (0x8L): cashierVm.remark == null
    flag mapping end*/
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so bits set during the bind
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cashierVmAmountJavaLangStringTextViewAndroidStringTextRM = null;
        java.lang.String cashierVmRemark = null;
        boolean cashierVmRemarkName = false;
        com.zalvarex.payment.viewmodel.CashierVm cashierVm = mCashierVm;
        float cashierVmAmount = 0f;

        if ((dirtyFlags & 0x3L) != 0) {


            // amount and remark are read as plain fields. A null view model leaves the amount at
            // 0f and the remark at null.
            if (cashierVm != null) {
                // read cashierVm.amount
                cashierVmAmount = cashierVm.amount;
                // read cashierVm.remark
                cashierVmRemark = cashierVm.remark;
            }


            // read cashierVm.amount + ""
            cashierVmAmountJavaLangStringTextViewAndroidStringTextRM = cashierVmAmount + "";
                // read cashierVm.remark == null
                cashierVmRemarkName = (cashierVmRemark) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(cashierVmRemarkName) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, cashierVmAmountJavaLangStringTextViewAndroidStringTextRM);
            // A null remark is shown as "". Any other remark, for example "rent", is shown as it
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, cashierVmRemarkName ? "" : cashierVmRemark);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and this always returns false.
        return false;
    }
}
