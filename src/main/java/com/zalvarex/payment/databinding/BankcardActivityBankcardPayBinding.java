/*
 * Stores fourteen view references for the bank-card pay screen, each taken from the constructor
 * parameter in the same position, plus a CashierVm slot. The class is abstract, so it is built
 * through a subclass, and that subclass must implement setCashierVm. This class keeps only what it
 * is given: it does not look up views or write vm values to them.
 */
package com.zalvarex.payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.DyeAbsorptionImageView;
import com.zalvarex.payment.viewmodel.CashierVm;

/**
 * Base binding for the bank-card pay screen: the card header, the amount and remark, the SMS code
 * row and the pay button. cashierVm changes only through setCashierVm.
 */
public abstract class BankcardActivityBankcardPayBinding extends ViewDataBinding {

    /**
     * Unlike the other bindings here, these fields carry no nullness annotations, and the
     * constructor stores whatever it receives, null included.
     */
    public final Button sendCodeButton;

    public final Button submitButton;

    public final ConstraintLayout headerView;

    public final EditText codeInput;

    public final TextView tvPhone;

    public final DyeAbsorptionImageView iconView;

    public final LinearLayout linAmount;

    public final LinearLayout linCard;

    public final TextView tvAmount;

    public final TextView tvBankName;

    public final TextView tvCardType;

    public final TextView tvCode;

    public final TextView tvRemark;

    public final TextView tvText;

    /**
     * Null until something assigns it; neither the constructor nor any other code in this class
     * sets it.
     */
    public CashierVm mCashierVm;

    /**
     * Arguments bind to fields by position. Swapping two arguments of the same type, such as two
     * of the seven TextViews, passes type checks but wires the wrong views.
     */
    public BankcardActivityBankcardPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button sendCodeButton
        , Button submitButton
        , ConstraintLayout headerView
        , EditText codeInput
        , TextView tvPhone
        , DyeAbsorptionImageView iconView
        , LinearLayout linAmount
        , LinearLayout linCard
        , TextView tvAmount
        , TextView tvBankName
        , TextView tvCardType
        , TextView tvCode
        , TextView tvRemark
        , TextView tvText
    ) {
        // The base class gets _localFieldCount unchanged; this class declares no observed fields
        // of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.sendCodeButton = sendCodeButton;
        this.submitButton = submitButton;
        this.headerView = headerView;
        this.codeInput = codeInput;
        this.tvPhone = tvPhone;
        this.iconView = iconView;
        this.linAmount = linAmount;
        this.linCard = linCard;
        this.tvAmount = tvAmount;
        this.tvBankName = tvBankName;
        this.tvCardType = tvCardType;
        this.tvCode = tvCode;
        this.tvRemark = tvRemark;
        this.tvText = tvText;
    }

    /**
     * Each subclass decides how the vm reaches the views; this base class only declares the entry
     * point.
     */
    public abstract void setCashierVm(CashierVm cashierVm);
}
