/*
 * Declares the view references and bound variables for the add-bank-card screen.
 * BankcardActivityAddBankCardBindingImpl passes the views in through this constructor. It
 * implements the two setters, which store activity and viewModel, mark dirty bits and request a
 * rebind.
 */
package com.zalvarex.payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.widget.DyeAbsorptionImageView;
import com.zalvarex.payment.activity.AddBankCardActivity;
import com.zalvarex.payment.viewmodel.AddBankCardVm;

public abstract class BankcardActivityAddBankCardBinding extends ViewDataBinding {

    public final Button submitButton;

    public final CheckBox agreementCheckBox;

    /**
     * The binding of an included layout; the outer binding forwards its view model, lifecycle
     * owner, invalidation and binding pass to it.
     */
    public final BankcardWithholdingBankBinding withholdingBankBinding;

    public final DyeAbsorptionImageView bankIconView;

    public final RelativeLayout headLayout;

    public final TextView actionText;

    public final TextView rateText;

    /**
     * Set activity and viewModel through the setters rather than by direct assignment. Only the
     * setters mark dirty bits, so a direct write would leave the views unrefreshed.
     */
    public AddBankCardActivity activity;

    public AddBankCardVm viewModel;

    public BankcardActivityAddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , CheckBox agreementCheckBox
        , BankcardWithholdingBankBinding withholdingBankBinding
        , DyeAbsorptionImageView bankIconView
        , RelativeLayout headLayout
        , TextView actionText
        , TextView rateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.agreementCheckBox = agreementCheckBox;
        this.withholdingBankBinding = withholdingBankBinding;
        this.bankIconView = bankIconView;
        this.headLayout = headLayout;
        this.actionText = actionText;
        this.rateText = rateText;
    }

    public abstract void setActivity(AddBankCardActivity activity);

    public abstract void setViewModel(AddBankCardVm viewModel);
}
