/*
 * Binds an AddCardResult to the add-card result layout: the result icon, result text and action
 * button text come from showResultIcon, showResultStr and showBtnStr. setCardResult, also reached
 * through setVariable with the id BR.addCardResult, sets bit 0x1. invalidateAll sets bit 0x2.
 * executeBindings later reads the result once and updates the three views.
 */
package com.zalvarex.payment.databinding;

import com.zalvarex.module.unimp.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.payment.bean.AddCardResult;

public class BankcardAddBankcardResultBindingImpl extends BankcardAddBankcardResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivResultIcon;
    @NonNull
    public final android.widget.TextView tvResultText;

    public BankcardAddBankcardResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BankcardAddBankcardResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            );
        // The layout tags used for lookup are cleared on each view once it is held in a field.
        this.btnAction.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivResultIcon = (android.widget.ImageView) bindings[1];
        this.ivResultIcon.setTag(null);
        this.tvResultText = (android.widget.TextView) bindings[2];
        this.tvResultText.setTag(null);
        setRootTag(root);
        // The first full bind runs even with no result set. Then both texts receive null and the
        // icon adapter receives 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The accepted id is BR.addCardResult. Any other id returns false without storing
        // anything.
        if (BR.addCardResult == variableId) {
            setCardResult((AddCardResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardResult(@Nullable AddCardResult CardResult) {
        this.mCardResult = CardResult;
        // Only the dirty bit is set under the lock. The result is read later, in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addCardResult);
        super.requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardResult
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so bits set during the bind
            // are kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardResultShowBtnStr = null;
        java.lang.String cardResultShowResultStr = null;
        int cardResultShowResultIcon = 0;
        com.zalvarex.payment.bean.AddCardResult cardResult = mCardResult;

        // The mask 0x3 means either a new result or invalidateAll leads to reading all three
        // values. With a null result they stay null, null and 0.
        if ((dirtyFlags & 0x3L) != 0) {


            if (cardResult != null) {
                // read cardResult.showResultStr()
                cardResultShowResultStr = cardResult.showResultStr();
                // read cardResult.showResultIcon()
                cardResultShowResultIcon = cardResult.showResultIcon();
                // read cardResult.showBtnStr()
                cardResultShowBtnStr = cardResult.showBtnStr();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAction, cardResultShowBtnStr);
            // The icon is an int taken from showResultIcon and handed to
            // ImageViewAttrAdapter.loadImage, while the two strings go to TextViewBindingAdapter.
            com.base.library.util.ImageViewAttrAdapter.loadImage(this.ivResultIcon, cardResultShowResultIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResultText, cardResultShowResultStr);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and this always returns false.
        return false;
    }
}
