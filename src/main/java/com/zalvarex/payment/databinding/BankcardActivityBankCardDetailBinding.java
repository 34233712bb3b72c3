package com.zalvarex.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.DyeAbsorptionImageView;
import com.zalvarex.payment.bean.BankCard;

/**
 * Binding for the bank-card detail screen. View fields are set once in the constructor. bankCard
 * changes only through setBankCard, which a concrete subclass implements.
 */
public abstract class BankcardActivityBankCardDetailBinding extends ViewDataBinding {

    public final ConstraintLayout clRoot;

    public final DyeAbsorptionImageView bankIconView;

    public final TextView bankNameText;

    public final TextView cardNumberText;

    public BankCard bankCard;

    public BankcardActivityBankCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clRoot
        , DyeAbsorptionImageView bankIconView
        , TextView bankNameText
        , TextView cardNumberText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.bankIconView = bankIconView;
        this.bankNameText = bankNameText;
        this.cardNumberText = cardNumberText;
    }

    public abstract void setBankCard(BankCard bankCard);
}
