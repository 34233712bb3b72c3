/*
 * Binds one BankCard to the item views: the icon URL, the shown bank name, the card number and the
 * shown bank type. setBankCard and invalidateAll set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads the card once and pushes every value to
 * the views in one pass. Bit 0x1 marks a new card and bit 0x2 a full refresh, so either one reruns
 * the whole binding.
 */
package com.zalvarex.payment.databinding;

import com.zalvarex.module.unimp.BR;
import imageloader.ImageBindingAdapter;

import android.view.View;

public class BankcardItemBankCardBindingImpl extends BankcardItemBankCardBinding {

    /**
     * Both are null because this layout has no included layouts and no views located by id alone,
     * so every view is mapped from its binding tag.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public BankcardItemBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BankcardItemBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 4 goes to cardNoText and slot 3 to
        // bankTypeText. Changing the views in the layout means updating these casts to match.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.base.library.widget.DyeAbsorptionImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were only needed to find the views during mapping, so they are reset to null
        // here.
        this.cardView.setTag(null);
        this.bankIcon.setTag(null);
        this.bankNameText.setTag(null);
        this.cardNoText.setTag(null);
        this.bankTypeText.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first pass binds whatever mBankCard holds, which is still null
        // here, so the icon and card number start as empty strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing into them, because 0x2 alone already
                // forces every binding and older bits add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that this layout has no such
        // variable.
        if (BR.bankCard == variableId) {
            setBankCard((com.zalvarex.payment.bean.BankCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBankCard(com.zalvarex.payment.bean.BankCard BankCard) {
        // The card is stored before bit 0x1 is set under the lock, so the pass that sees the bit
        // reads the new card.
        this.mBankCard = BankCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bankCard);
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
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bankCardShowBankType = null;
        java.lang.String bankCardShowBankName = null;
        java.lang.String bankCardIcon = null;
        com.zalvarex.payment.bean.BankCard bankCard = mBankCard;
        boolean bankCardIconIsNull = false;
        boolean bankCardCardNoIsNull = false;
        java.lang.String bankCardCardNo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bankCard != null) {
                    // read bankCard.icon
                    bankCardIcon = bankCard.getIcon();
                    // read bankCard.cardNo
                    bankCardCardNo = bankCard.getCardNo();
                    // read bankCard.showBankName()
                    bankCardShowBankName = bankCard.showBankName();
                    // read bankCard.showBankType()
                    bankCardShowBankType = bankCard.showBankType();
                }


                // A null card leaves every value null, so the empty-string fallback below covers
                // that case too.
                bankCardIconIsNull = bankCardIcon == null;
                bankCardCardNoIsNull = bankCardCardNo == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (bankCardIconIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (bankCardCardNoIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // missing values are bound as empty strings
        if ((dirtyFlags & 0x3L) != 0) {
            if (bankCardIconIsNull) {
                bankCardIcon = "";
            }
            if (bankCardCardNoIsNull) {
                bankCardCardNo = "";
            }
        }
        // Example: a card with a null icon and a null card number binds "" for both. The bank name
        // and bank type go to setText exactly as showBankName and showBankType returned them.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.bankIcon, bankCardIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameText, bankCardShowBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoText, bankCardCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankTypeText, bankCardShowBankType);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this value with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
