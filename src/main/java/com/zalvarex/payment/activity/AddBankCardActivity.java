/*
 * Collects the details needed to bind a bank card for withholding and runs a two-step SMS
 * verification. Five input fields, the self/other radio group and the agreement checkbox each
 * re-run the view model's checkSmsAndAgreement. The SMS button first pre-binds the card through
 * signBankCard and stores the returned order number as the send id. Later taps only resend the
 * code. Confirm needs that send id, verifies the code, and on success opens the result screen and
 * finishes. A countdown LiveData from the view model drives the SMS button's text and enabled
 * state.
 */
package com.zalvarex.payment.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.zalvarex.module.unimp.BR;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.ColorUtil;
import com.base.library.util.SharedPrefsHelper;
import com.base.library.widget.DyeAbsorptionImageView;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.zalvarex.payment.R;
import com.zalvarex.payment.bean.AddCardResult;
import com.zalvarex.payment.bean.CanSignBank;
import com.zalvarex.payment.bean.PreBindResult;
import com.zalvarex.payment.databinding.BankcardActivityAddBankCardBinding;
import com.zalvarex.payment.viewmodel.AddBankCardVm;

import app.ui.DensityUtil;
import app.ui.ToastUtils;

import pay.PayScene;

import click.FastClick;

// 补充卡信息
@DisableFloatings({
        @DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE)
        , @DisableFloating(name = "floating_gpt", type = DisableFloatingType.DISABLE)
        , @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE)
})
@Route(path = "/payment/AddBankCard")
public class AddBankCardActivity extends BaseTitleActivity {
    public BankcardActivityAddBankCardBinding binding;
    // Bank chosen before this screen opened, read from the "bank_type" extra and replaced when the
    // bank picker returns; null if no extra was passed.
    public CanSignBank selectedBank ;
    public AddBankCardVm viewModel;


    @Override
    public int getLayoutID() {
        return R.layout.bankcard_activity_add_bank_card;
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.withholdingBankBinding.radioGroup.setOnCheckedChangeListener(this::onSelfRadioChanged);
        binding.withholdingBankBinding.nameLabel.setOnClickListener(this::onBankTypeClick);

        // Recolors the header whenever the bank icon reports its absorbed color.
        binding.bankIconView.setAbsorptionColorInterface(this::applyAbsorptionBackground);

        // One watcher is shared by all five card fields, so an edit to any of them re-checks
        // whether the SMS and agreement conditions are met.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                viewModel.checkSmsAndAgreement();
            }
        };

        binding.withholdingBankBinding.nameEdit.addTextChangedListener(textWatcher);
        binding.withholdingBankBinding.codeEdit.addTextChangedListener(textWatcher);
        binding.withholdingBankBinding.phoneEdit.addTextChangedListener(textWatcher);
        binding.withholdingBankBinding.cardNoEdit.addTextChangedListener(textWatcher);
        binding.withholdingBankBinding.idCardEdit.addTextChangedListener(textWatcher);

        binding.withholdingBankBinding.submitButton.setOnClickListener(this::onSendSmsClick);
        binding.agreementCheckBox.setOnCheckedChangeListener(this::onWithholdCheckedChanged);
        binding.submitButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (BankcardActivityAddBankCardBinding) getViewDataBinding();
        selectedBank = getIntent().getParcelableExtra("bank_type");
        viewModel = getViewModel(AddBankCardVm.class);

        // Without a bank extra the view model keeps whatever selectedBank it already holds.
        if (selectedBank != null) {
            viewModel.selectedBank.set(selectedBank);
        }

        // A missing or empty payScene extra falls back to PayScene.SU_TONG, and the same value is
        // later forwarded to the bank picker.
        viewModel.payScene = getIntent().getStringExtra("payScene");
        if (TextUtils.isEmpty(viewModel.payScene)) {
            viewModel.payScene = PayScene.SU_TONG.value;
        }

        binding.setVariable(BR.viewModel, viewModel);
        setTitle("");

        // The observer is registered before the countdown starts so the SMS button reflects its
        // first value.
        observeCountdown();
        viewModel.startCountDown();
    }

    @Override
    public void initViewData() {

    }

    @Override
    public void initData() {
        // Exposes the activity itself to the layout's binding expressions alongside the view
        // model.
        binding.setActivity(this);
        binding.setViewModel(viewModel);
    }

    private void onBankTypeClick(View v){
        // Request code 101 is matched in onActivityResult; the picker receives change_bank=true
        // and the current pay scene.
        com.zalvarex.common.util.RouteHelper.navigateForResult(this, "/payment/BankTypes", 101, "change_bank", "true", "payScene", viewModel.payScene);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the bank picker replaces the bank; setting the view model
        // on the binding again refreshes the bank shown.
        if(requestCode == 101 && resultCode == RESULT_OK) {
            selectedBank = data.getParcelableExtra("bank_type");
            viewModel.selectedBank.set(selectedBank);
            binding.setViewModel(viewModel);
        }
    }
    private void onSendSmsClick(View v) {
        // validateCardInfo yields null when the inputs are acceptable; any other result aborts
        // before a loading dialog is shown.
        if (viewModel.validateCardInfo() != null) {
            return;
        }

        showLoadingDialog();
        // No send id yet means the card has not been pre-bound, so the first tap pre-binds and its
        // order number becomes the send id; later taps only resend the SMS code.
        if (viewModel.getSendId() == null) {
            viewModel.signBankCard().observe(this, data -> onPreBindResult(data));
        } else {
            viewModel.sendSmsCode().observe(this, data -> onSmsResult(data));
        }
    }
public final void onSmsResult(IResultData data) {
    hideDialog();
    if (data.isSuccess()) {
        // Stores the send time in milliseconds under the same key that onPreBindResult uses, then
        // restarts the countdown.
        SharedPrefsHelper.getInstance()
                .putLong("SP_SMS_WITHHOLD_BANK_TIME", System.currentTimeMillis())
                .apply();
        viewModel.startCountDown();
    } else {
        ToastUtils.showToastIfNotEmpty(this, data.getMessage());
    }
}

    private void onPreBindResult(IResultData data) {
        hideDialog();
        if (data.isSuccess()) {
            // The payload is cast to PreBindResult; its order number is what onConfirmClick later
            // requires as the send id.
            PreBindResult result = (PreBindResult) data.getData();
            viewModel.setSendId(result.getOrderNo());
            SharedPrefsHelper.getInstance().putLong("SP_SMS_WITHHOLD_BANK_TIME", System.currentTimeMillis()).apply();
            viewModel.startCountDown();
        } else {
            ToastUtils.showToastIfNotEmpty(this, data.getMessage());
        }
    }

    public final void onWithholdCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox state is pushed into agreed before re-checking, so the check sees the new
        // value.
        viewModel.agreed.set(isChecked);
        viewModel.checkSmsAndAgreement();
    }




    public final void onConfirmClick(View v) {
        // Confirming is refused until a pre-bind has produced a send id.
        if (viewModel.getSendId() == null) {
            ToastUtils.showToastIfNotEmpty(this, "");
            return;
        }

        // Rapid repeat taps are dropped so verifySmsCode is not requested twice.
        if (FastClick.isFastClick()) {
            return;
        }

        showLoadingDialog();
        viewModel.verifySmsCode().observe(this, data -> onAddCardResult(data));
    }

    public final void observeCountdown() {
        viewModel.countDown.observe(this, countdown -> {
            // At zero or below, the button shows its request label again and is enabled only if
            // validateCardInfo returns null. A positive value such as 45 appears as the text "45"
            // with the button disabled.
            if (countdown <= 0) {
                binding.withholdingBankBinding.submitButton.setText("获取验证码");
                binding.withholdingBankBinding.submitButton.setEnabled(viewModel.validateCardInfo() == null);
            } else {
                binding.withholdingBankBinding.submitButton.setText(countdown + "");
                binding.withholdingBankBinding.submitButton.setEnabled(false);
            }
        });
    }

    public final void onAddCardResult(IResultData data) {
        hideDialog();
        if (data.isSuccess()) {
            // Success is passed to the result screen as AddCardResult(true, null), and this screen
            // finishes so back does not return to the filled form.
            com.zalvarex.common.util.RouteHelper.navigate(this, "/payment/AddBankCardResult", "add_card_result", new AddCardResult(true, null));
            finish();
        } else {
            ToastUtils.showToastIfNotEmpty(this, data.getMessage());
        }
    }

    public void openWebPage() {
        com.zalvarex.common.util.RouteHelper.startActivity(mContext, com.zalvarex.common.activity.WebActivity.class,
                "url", "", "title", "");
    }

    public final void onSelfRadioChanged(RadioGroup group, int checkId) {
        // The self option maps to cardType 1 and the other option to 2; any other id leaves
        // cardType unchanged but still re-checks.
        if (checkId == R.id.rbtnIsSelfTrue) {
            viewModel.cardType.set(1);
        } else if (checkId == R.id.rbtnIsSelfFalse) {
            viewModel.cardType.set(2);
        }
        viewModel.checkSmsAndAgreement();
    }

    public final void applyAbsorptionBackground(DyeAbsorptionImageView iconView) {
        // The gradient runs left to right from a whiter tint of the lightened icon color to that
        // lightened color itself.
        int baseColor = ColorUtil.lighten(iconView.getAbsorptionColor());
        int top = ColorUtil.tintTowardWhite(baseColor);

        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, new int[]{top, baseColor});

        // 设置四个角圆角（左上、右上、右下、左下）
        float radiusPx = DensityUtil.dpToPx(mContext, 10);
        // The array holds x/y radius pairs per corner; only the two top corners are rounded by
        // 10dp, and the bottom stays square.
        drawable.setCornerRadii(new float[]{
                radiusPx, radiusPx,   // 左上
                radiusPx, radiusPx,   // 右上
                0, 0,   // 右下
                0, 0    // 左下
        });

        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        binding.headLayout.setBackground(drawable);
    }
}
