/*
 * Declares the view references and the bank-card variable for a bank-card detail screen. The
 * constructor only stores the four views, and setBankCard is left for a subclass to implement.
 */
package com.zalvarex.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.DyeAbsorptionImageView;
import com.zalvarex.payment.bean.BankCard;

public abstract class BankcardActivityBankCardDetailBinding extends ViewDataBinding {

    public final ConstraintLayout layoutCard;

    public final DyeAbsorptionImageView iconView;

    public final TextView nameText;

    public final TextView tvUnbind;

    /**
     * Nothing in this class assigns mBankCard; it is meant to be filled through the setBankCard
     * implementation.
     */
    public BankCard mBankCard;

    public BankcardActivityBankCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutCard
        , DyeAbsorptionImageView iconView
        , TextView nameText
        , TextView tvUnbind
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCard = layoutCard;
        this.iconView = iconView;
        this.nameText = nameText;
        this.tvUnbind = tvUnbind;
    }

    public abstract void setBankCard(BankCard bankCard);
}
