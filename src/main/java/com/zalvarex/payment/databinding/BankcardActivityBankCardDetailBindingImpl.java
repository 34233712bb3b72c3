/*
 * Binds a BankCard to a card detail screen by filling the icon, the bank name and the card number
 * views from the card. setBankCard, also reached through setVariable with BR.bankCard, stores the
 * card and sets dirty bit 0x1. invalidateAll sets bit 0x2. Both of them only schedule a rebind
 * through requestRebind. The views are written later in executeBindings, which takes and clears
 * the flags under the object lock and then reads the card once. No observable fields are
 * registered, so a change made inside a card that is already set reaches the views only after
 * setBankCard or invalidateAll is called again.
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
import com.zalvarex.payment.bean.BankCard;

public class BankcardActivityBankCardDetailBindingImpl extends BankcardActivityBankCardDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // cons_detail goes to slot 4 and unBind to slot 5. Slots 0 to 3 are found by layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cons_detail, 4);
        sViewsWithIds.put(R.id.unBind, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout2;
    @NonNull
    public final android.widget.TextView tvBankName;

    public BankcardActivityBankCardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, which are the four tagged views plus the two id-only
        // views registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BankcardActivityBankCardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.base.library.widget.DyeAbsorptionImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The layout tags used to find these views are cleared once each view is held in a field,
        // so no binding tag is left on them.
        this.iconView.setTag(null);
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.tvBankName = (android.widget.TextView) bindings[2];
        this.tvBankName.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. This bind runs even if setBankCard is never called, and
        // then it fills the views from a null card.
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
        // Only the BR.bankCard id is accepted. For any other id nothing is stored and the method
        // returns false.
        if (BR.bankCard == variableId) {
            setBankCard((BankCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBankCard(@Nullable BankCard BankCard) {
        // Only the dirty bit is set under the lock. The stored card is read later, when
        // executeBindings runs, and not here.
        this.mBankCard = BankCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bankCard);
        super.requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankCard
        flag 1 (0x2L): null
        flag 2 (0x4L): bankCard.icon != null
        flag 3 (0x8L): bankCard.icon == null
        flag 4 (0x10L): bankCard.cardNo != null
        flag 5 (0x20L): bankCard.cardNo == null
    flag mapping end*/
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one synchronized step. A setter that runs during the
            // bind therefore sets fresh bits for a later pass, and those bits are not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.payment.bean.BankCard bankCard = mBankCard;
        java.lang.String bankCardIcon = null;
        java.lang.String bankCardShowBankName = null;
        java.lang.String bankCardCardNo = null;
        boolean bankCardIconName = false;
        boolean bankCardCardNoName = false;

        // The mask 0x3 covers both the card bit and the full-rebind bit, so a new card or an
        // invalidateAll call leads to one read of all three card values.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null card all three strings stay null. Below, the icon then gets "" and the
            // card number gets "", while the bank-name view receives null.
            if (bankCard != null) {
                // read bankCard.icon
                bankCardIcon = bankCard.getIcon();
                // read bankCard.showBankName()
                bankCardShowBankName = bankCard.showBankName();
                // read bankCard.cardNo
                bankCardCardNo = bankCard.getCardNo();
            }


                // read bankCard.icon == null
                bankCardIconName = (bankCardIcon) == (null);
                // read bankCard.cardNo == null
                bankCardCardNoName = (bankCardCardNo) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(bankCardIconName) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bankCardCardNoName) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null icon and null card number are replaced by "". For example, a card with a null
            // icon and card number "6222" calls loadImage with "" and shows the text "6222".
            // showBankName is passed on unchanged.
            ImageBindingAdapter.loadImage(this.iconView, bankCardIconName ? "" : bankCardIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, bankCardShowBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, bankCardCardNoName ? "" : bankCardCardNo);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the superclass is 0, so there are no observed fields and
        // there is never a field change to handle.
        return false;
    }
}
