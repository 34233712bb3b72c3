/*
 * Collects an SMS code and confirms a bank card payment whose order details arrive as intent
 * extras and are copied into CashierVm. The send-code button first creates a signing order and
 * afterwards only asks for a new code. Each successful send stamps the time in shared preferences
 * and starts AddBankCardVm's countdown, which the observed LiveData turns into the button's label
 * and enabled state. Submitting confirms the payment with the trimmed code and then queries the
 * bill. A paid bill either routes to payUrl or sets RESULT_OK, reports the purchase and payment,
 * and closes the screen; failures at any step only toast the server message.
 */
package com.zalvarex.payment.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.ColorUtil;
import com.base.library.util.SharedPrefsHelper;
import com.base.library.widget.DyeAbsorptionImageView;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.zalvarex.common.routeService.IUserService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.ConvertManager;
import com.zalvarex.common.util.ReportManager;
import com.zalvarex.payment.R;
import com.zalvarex.payment.bean.PrePayOrder;
import com.zalvarex.payment.databinding.BankcardActivityBankcardPayBinding;
import com.zalvarex.payment.viewmodel.AddBankCardVm;
import com.zalvarex.payment.viewmodel.CashierVm;

import app.ui.DensityUtil;
import app.ui.ToastUtils;

@DisableFloatings({
        @DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_gpt", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE),
})
@Route(path = "/payment/BankCardPay")
public class BankCardPayActivity extends BaseTitleActivity {
    public BankcardActivityBankcardPayBinding binding;
    public AddBankCardVm addBankCardVm;
    public CashierVm cashierVm;

    @Override
    public int getLayoutID() {
        return R.layout.bankcard_activity_bankcard_pay;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewData() {

    }
    @Override
    public void initListener() {
        // Uses binding, which initView assigns, so this relies on initView having run first.
        super.initListener();
        // The bank icon starts with a fixed drawable; once it reports its sampled color,
        // applyBankIconBackground tints the header.
        binding.iconView.setImageDrawable(getDrawable(R.drawable.icon_bank_test));
        binding.iconView.setAbsorptionColorInterface(this::applyBankIconBackground);
        binding.sendCodeButton.setOnClickListener(this::onSendCodeClick);
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check uses the raw text, so a code of only spaces enables the button even
                // though onSubmitClick sends the trimmed, then empty, string.
                boolean hasCode = !s.toString().isEmpty();
                binding.submitButton.setEnabled(hasCode);
            }
        });
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    public final void applyBankIconBackground(DyeAbsorptionImageView bankIcon) {
        int startColor = bankIcon.getAbsorptionColor();
        int midColor = ColorUtil.lighten(startColor);
        // The gradient runs from endColor on the left to midColor on the right; startColor only
        // seeds the two shades.
        int endColor = ColorUtil.tintTowardWhite(midColor);
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{endColor, midColor}
        );
        float radius = DensityUtil.dpToPx(mContext, 10f);
        // Only the first four radii are set: the top-left and top-right corners are rounded and
        // the bottom corners stay square, for the header.
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        binding.headerView.setBackground(gradientDrawable);
    }

    private void observeCountDown() {
        // Observing with this activity as owner ties updates to its lifecycle; the observer drives
        // only the send-code button.
        addBankCardVm.countDown.observe(this, this::onCountDownChanged);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (BankcardActivityBankcardPayBinding) getViewDataBinding();
        cashierVm = getViewModel(CashierVm.class);
        addBankCardVm = getViewModel(AddBankCardVm.class);
        // Extras are stored under different names: noServRage_amount becomes
        // amountWithoutServiceCharge, plateNumber becomes remark, nextPage becomes payUrl, and
        // unAppId becomes tradeNo. Either amount reads as 0 when missing.
        cashierVm.payType = getIntent().getStringExtra("payScene");
        // Amounts are floats; a missing "amount" extra leaves 0, which later reports as 0 in both
        // analytics calls.
        cashierVm.amount = getIntent().getFloatExtra("amount", 0f);
        cashierVm.amountWithoutServiceCharge = getIntent().getFloatExtra("noServRage_amount", 0);
        cashierVm.orderNo = getIntent().getStringExtra("orderNo");
        cashierVm.prePayOrderId = getIntent().getStringExtra("prePayId");
        cashierVm.remark = getIntent().getStringExtra("plateNumber");
        // payService is read again in onPayBillResult for its pay method, so it is expected to be
        // present.
        cashierVm.payService = getIntent().getParcelableExtra("payWay");
        cashierVm.payUrl = getIntent().getStringExtra("nextPage");
        cashierVm.tradeNo = getIntent().getStringExtra("unAppId");
        binding.setCashierVm(cashierVm);
        setTitleAndRightText("银行卡支付", com.base.library.R.drawable.icon_back, null);
        // Started here so a countdown already running in AddBankCardVm is shown right away.
        observeCountDown();
    }

    private void onSendCodeClick(View view) {
        showLoadingDialog();
        // First request creates the signing order; later ones only resend the SMS code
        if (cashierVm.prePayOrder == null) {
            // If the signing call fails, prePayOrder stays null, so the next tap retries
            // submitSignOrder instead of asking for an SMS.
            cashierVm.submitSignOrder().observe(this, this::onSignOrderResult);
        } else {
            cashierVm.requestPaySms().observe(this, this::onPaySmsResult);
        }

    }

    public final void onConfirmPayResult(IResultData result) {
        hideDialog();
        if (result.isSuccess()) {
            // Uses the prePayOrderId extra, not the signing order's data, to look up the bill
            // after confirmation.
            cashierVm.queryPayBill(cashierVm.prePayOrderId).observe(this, this::onPayBillResult);
        } else {
            ToastUtils.showToastIfNotEmpty(this, result.getMessage());
        }
    }

    private void onSubmitClick(View view) {
        showLoadingDialog();
        // The loading dialog stays up until onConfirmPayResult hides it.
        cashierVm.confirmPay(binding.codeInput.getText().toString().trim()).observe(this, this::onConfirmPayResult);

    }

    private void onSignOrderResult(IResultData result) {
        hideDialog();
        if (!result.isSuccess() || result.getData() == null) {
            ToastUtils.showToastIfNotEmpty(this, result.getMessage());
            return;
        }
        // Setting prePayOrder switches later send-code taps to requestPaySms.
        cashierVm.prePayOrder = (PrePayOrder) result.getData();
        // apply writes the timestamp in the background; the same key is stamped again after every
        // resend.
        SharedPrefsHelper.getInstance().putLong("SP_SMS_WITHHOLD_BANK_TIME", System.currentTimeMillis()).apply();
        addBankCardVm.startCountDown();
    }

    public final void onPaySmsResult(IResultData result) {
        hideDialog();
        // Unlike the signing step, only success is checked, since no data is needed to start the
        // countdown.
        if (!result.isSuccess()) {
            ToastUtils.showToastIfNotEmpty(this, result.getMessage());
            return;
        }
        SharedPrefsHelper.getInstance().putLong("SP_SMS_WITHHOLD_BANK_TIME", System.currentTimeMillis()).apply();
        addBankCardVm.startCountDown();
    }

    public final void onCountDownChanged(Integer countDown) {
        // Any value at or below zero resets the button, so a countdown that overshoots to a
        // negative number still frees it.
        if (countDown <= 0) {
            binding.sendCodeButton.setText("获取验证码");
            binding.sendCodeButton.setEnabled(true);
        } else {
            // For example, 42 shows as "重新获取(42s)" with the button disabled so no second code can
            // be requested.
            binding.sendCodeButton.setText("重新获取(" + countDown + "s)");
            binding.sendCodeButton.setEnabled(false);
        }
    }

    private void onPayBillResult(IResultData result) {
        hideDialog();
        if (result.isSuccess()) {
            // A non-empty payUrl wins over extras: the app service routes to it with tradeNo, and
            // no result is set.
            if (!TextUtils.isEmpty(cashierVm.payUrl)) {
                ServiceRouter.getInstance().getAppService().routeing(this, cashierVm.payUrl, cashierVm.tradeNo, null);
            } else if (cashierVm.extras != null) {
                Intent intent = new Intent();
                intent.putExtras(cashierVm.extras);
                setResult(Activity.RESULT_OK, intent);
            } else {
                setResult(Activity.RESULT_OK);
            }
            String paymentType = cashierVm.payService.getPayMethod();
            // The amount is cast to int, so 12.9 is reported as 12; the pay method falls back to
            // "bankCard" when null.
            ConvertManager.getInstance().reportPurchase(cashierVm.payType, "默认商品", "默认商品ID", 1, paymentType != null ? paymentType : "bankCard", "¥", true, (int) cashierVm.amount);

            IUserService userService = ServiceRouter.getInstance().getUserService();
            // Here the amount goes through float to string concatenation, so 12.9 becomes "12.9"
            // and 12 becomes "12.0".
            ReportManager.getInstance().reportPayment(cashierVm.prePayOrderId, "" + cashierVm.amount, userService.getPayNum(), userService.getRegistrationTime());

            // Reached only on success; on failure the screen stays open so the user can retry with
            // another code.
            finish();
        } else {
            ToastUtils.showToastIfNotEmpty(this, result.getMessage());
        }
    }
}
