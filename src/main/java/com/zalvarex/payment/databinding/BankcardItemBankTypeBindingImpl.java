/*
 * Binds one CanSignBank to a bank-type row. The icon URL goes to bankIcon, the payment method name
 * to the second TextView and the service-rate text to the third, which is hidden when there is no
 * rate. setCanSignBank and invalidateAll mark mDirtyFlags and request a rebind. executeBindings
 * later takes and clears the flags, reads the bank once and updates every view together. moreIcon
 * is found by its id and is never written here.
 */
package com.zalvarex.payment.databinding;

import com.zalvarex.module.unimp.BR;
import imageloader.ImageBindingAdapter;

import android.view.View;

import com.zalvarex.payment.R;

public class BankcardItemBankTypeBindingImpl extends BankcardItemBankTypeBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // iv_more is not bound in this class, so it is located by id into slot 4 rather than by a
        // binding tag.
        sViewsWithIds.put(R.id.iv_more, 4);
    }
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;

    public BankcardItemBankTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root row, and slots 2 and 3 are text views kept only in this class. Slot 4
     * becomes moreIcon, and its tag is left untouched.
     */
    public BankcardItemBankTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.base.library.widget.DyeAbsorptionImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.bankIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-refresh bit, which on its own reruns every
                // binding.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this layout lacks that variable.
        if (BR.canSignBank == variableId) {
            setCanSignBank((com.zalvarex.payment.bean.CanSignBank) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanSignBank(com.zalvarex.payment.bean.CanSignBank CanSignBank) {
        // The bank is stored before bit 0x1 is set, so the scheduled pass sees it. Passing null is
        // accepted and blanks the row.
        this.mCanSignBank = CanSignBank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.canSignBank);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during the pass sets new
            // bits and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payServiceShowServRate = null;
        java.lang.String payServicePayMethodName = null;
        java.lang.String payServiceIcon = null;
        com.zalvarex.payment.bean.CanSignBank payService = mCanSignBank;
        boolean payServiceShowServRateIsNull = false;
        boolean payServiceIconIsNull = false;
        int payServiceShowServRateVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (payService != null) {
                    // read payService.showServRate()
                    payServiceShowServRate = payService.showServRate();
                    // read payService.payMethodName
                    payServicePayMethodName = payService.getPayMethodName();
                    // read payService.icon
                    payServiceIcon = payService.getIcon();
                }


                // With a null bank every read stays null, so the rate text is hidden and the icon
                // falls back to an empty string.
                payServiceShowServRateIsNull = payServiceShowServRate == null;
                payServiceIconIsNull = payServiceIcon == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (payServiceShowServRateIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (payServiceIconIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // the service rate is hidden when there is none
                payServiceShowServRateVisibility = payServiceShowServRateIsNull ? View.GONE : View.VISIBLE;
        }
        // Example: a bank whose icon is null passes "" to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {
            if (payServiceIconIsNull) {
                payServiceIcon = "";
            }
        }
        // Example: if showServRate returns null, mboundView3 gets null text and GONE; any non-null
        // text makes it VISIBLE. The method name goes to setText as returned, even when it is
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.bankIcon, payServiceIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, payServicePayMethodName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, payServiceShowServRate);
            this.mboundView3.setVisibility(payServiceShowServRateVisibility);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this value with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
