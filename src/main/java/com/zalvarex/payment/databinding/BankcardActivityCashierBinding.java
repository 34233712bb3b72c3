/*
 * Holds the eleven view references of the cashier screen, each taken from the constructor in field
 * order, plus a CashierVm slot. CashierActivity drives several of these views directly rather than
 * through the vm: it fills rvPayType, toggles btnPay and writes tvTips and tvRate.
 */
package com.zalvarex.payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.payment.viewmodel.CashierVm;

/**
 * Base binding for the cashier screen: the amount and remark, the pay type list, the add-card row,
 * the rate and tips texts and the pay button. cashierVm changes only through setCashierVm.
 */
public abstract class BankcardActivityCashierBinding extends ViewDataBinding {

    /**
     * CashierActivity keeps this button enabled only while a pay service is chosen.
     */
    public final Button btnPay;

    /**
     * A click on this row opens the bank type list so the user can add a card.
     */
    public final ConstraintLayout constrainAddCard;

    public final ImageView ivAdd;

    public final LinearLayout linAmount;

    public final RecyclerView rvPayType;

    public final TextView tvAdd;

    public final TextView tvAmount;

    public final TextView tvRemark;

    /**
     * Written only when the lowest-rate query succeeds with data; otherwise it keeps its layout
     * text.
     */
    public final TextView tvRate;

    public final TextView tvText;

    /**
     * Shows one of three texts: a prompt to add a card, the chosen service's description, or the
     * actual amount including the service charge.
     */
    public final TextView tvTips;

    public CashierVm mCashierVm;

    public BankcardActivityCashierBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnPay
        , ConstraintLayout constrainAddCard
        , ImageView ivAdd
        , LinearLayout linAmount
        , RecyclerView rvPayType
        , TextView tvAdd
        , TextView tvAmount
        , TextView tvRemark
        , TextView tvRate
        , TextView tvText
        , TextView tvTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.constrainAddCard = constrainAddCard;
        this.ivAdd = ivAdd;
        this.linAmount = linAmount;
        this.rvPayType = rvPayType;
        this.tvAdd = tvAdd;
        this.tvAmount = tvAmount;
        this.tvRemark = tvRemark;
        this.tvRate = tvRate;
        this.tvText = tvText;
        this.tvTips = tvTips;
    }

    /**
     * CashierActivity calls this again after it fills the remark from the goods name, so the
     * remark reaches the views only through a fresh call.
     */
    public abstract void setCashierVm(CashierVm cashierVm);
}
