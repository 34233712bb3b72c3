package com.zalvarex.payment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.IResultData;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.module.unimp.BR;
import com.zalvarex.payment.R;
import com.zalvarex.payment.bean.PayAmount;
import com.zalvarex.payment.bean.PayOrderStatusRes;
import com.zalvarex.payment.bean.PayService;
import com.zalvarex.payment.databinding.BankcardActivityCashierBinding;
import com.zalvarex.payment.viewmodel.CashierVm;
import com.zalvarex.payment.viewmodel.PayViewModel;

import app.ui.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 收银台: shows the amount to pay and the pay services the backend offers for the scene (bound bank
 * cards, WeChat where offered), and pays with the chosen one. Bank cards pay on BankCardPayActivity,
 * WeChat through its mini program; the order counts as paid only when the backend says so. On
 * success the caller gets RESULT_OK with its own extras back, and nextPage (if given) is opened.
 */
@DisableFloatings({
        @DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_gpt", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE),
})
@Route(path = "/payment/Cashier")
public class CashierActivity extends BaseTitleActivity {
    public static final int REQUEST_BANK_CARD_PAY = 100;

    public BankcardActivityCashierBinding binding;
    public CashierVm cashierVm;
    public PayViewModel payViewModel;
    public DefaultAdapter adapter;
    public List<PayService> payServices = new ArrayList<>();
    /**
     * Set once WeChat has been asked to pay; the order status is queried when the page shows again.
     */
    public boolean waitingWxPay;

    @Override
    public int getLayoutID() {
        return R.layout.bankcard_activity_cashier;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (BankcardActivityCashierBinding) getViewDataBinding();
        cashierVm = getViewModel(CashierVm.class);
        Intent intent = getIntent();
        // Callers name the extras differently: the uniapp pay event passes payScene/prePayId and a
        // float amount, the route table and the web bridge pass bizcode/prerayId and a text amount.
        String scene = firstNonEmpty(intent.getStringExtra("payScene"), intent.getStringExtra("bizcode"));
        if (!TextUtils.isEmpty(scene)) {
            cashierVm.payType = scene;
        }
        cashierVm.prePayOrderId = firstNonEmpty(intent.getStringExtra("prePayId"), intent.getStringExtra("prerayId"));
        cashierVm.orderNo = intent.getStringExtra("orderNo");
        cashierVm.amount = readAmount(intent.getExtras());
        cashierVm.payUrl = intent.getStringExtra("nextPage");
        cashierVm.tradeNo = intent.getStringExtra("unAppId");
        cashierVm.extras = intent.getExtras();
        binding.setCashierVm(cashierVm);
        setTitle("收银台");

        adapter = new DefaultAdapter(this) {
            @Override
            public void onBindViewHolder(DefaultViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The check mark follows the chosen service.
                ImageView check = holder.itemView.findViewById(R.id.iv_sel);
                check.setSelected(((PayService) ((AdapterItem) items.get(position)).getData()).isSelect());
            }
        };
        binding.rvPayType.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPayType.setAdapter(adapter);
        binding.btnPay.setEnabled(false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewData() {
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.constrainAddCard.setOnClickListener(this::onAddCardClick);
        binding.btnPay.setOnClickListener(this::onPayClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every show, so a card bound on the add-card pages is offered at once.
        loadPayServices();
        if (waitingWxPay) {
            waitingWxPay = false;
            checkPayResult();
        }
    }

    @Override
    public void reloadData(boolean first) {
        loadPayServices();
    }

    public final void loadPayServices() {
        cashierVm.queryPayServices().observe(this, this::onPayServicesLoaded);
        cashierVm.queryLowestRate().observe(this, this::onLowestRateLoaded);
    }

    public final void onPayServicesLoaded(IResultData<List<PayService>> result) {
        if (!result.isSuccess()) {
            ToastUtils.showToastIfNotEmpty(this, result.getMessage());
            return;
        }
        String chosen = cashierVm.payService == null ? null : cashierVm.payService.getOrderNo();
        payServices = result.getData() == null ? new ArrayList<>() : new ArrayList<>(result.getData());
        adapter.replaceItemsWithListener(payServices, R.layout.bankcard_item_pay_type, BR.payService, this::onPayServiceClick);
        // Keeps the earlier choice when it is still offered, else takes the first service.
        PayService select = payServices.isEmpty() ? null : payServices.get(0);
        for (PayService service : payServices) {
            if (chosen != null && chosen.equals(service.getOrderNo())) {
                select = service;
            }
        }
        choosePayService(select);
    }

    public final void onLowestRateLoaded(IResultData<Double> result) {
        if (result.isSuccess() && result.getData() != null) {
            binding.tvRate.setText(String.format(Locale.CHINA, "服务费低至%.2f%%", result.getData()));
        }
    }

    public final void onPayServiceClick(View view) {
        choosePayService((PayService) view.getTag());
    }

    public final void choosePayService(PayService service) {
        for (PayService item : payServices) {
            item.setSelect(item == service);
        }
        cashierVm.payService = service;
        adapter.notifyDataSetChanged();
        binding.btnPay.setEnabled(service != null);
        binding.tvTips.setText(service == null ? "请先添加银行卡" : service.getDescribeDesc());
        if (service != null) {
            cashierVm.queryPayAmount(cashierVm.prePayOrderId, service.getTenantPayMethodConfigId()).observe(this, this::onPayAmountLoaded);
        }
    }

    public final void onPayAmountLoaded(IResultData<PayAmount> result) {
        if (!result.isSuccess() || result.getData() == null) {
            ToastUtils.showToastIfNotEmpty(this, result.getMessage());
            return;
        }
        PayAmount payAmount = result.getData();
        // noServRage_amount for the bank card page: the amount before the service charge.
        if (!TextUtils.isEmpty(payAmount.getAmount())) {
            cashierVm.amountWithoutServiceCharge = Float.parseFloat(payAmount.getAmount());
        }
        if (TextUtils.isEmpty(cashierVm.remark) && !TextUtils.isEmpty(payAmount.getGoodsName())) {
            cashierVm.remark = payAmount.getGoodsName();
            binding.setCashierVm(cashierVm);
        }
        binding.tvTips.setText("实付" + payAmount.getPayAmount() + "元（含服务费" + payAmount.getServiceAmount() + "元）");
    }

    public final void onAddCardClick(View view) {
        RouteHelper.navigate(this, "/payment/BankTypes", "preId", cashierVm.prePayOrderId, "payScene", cashierVm.payType);
    }

    public final void onPayClick(View view) {
        PayService service = cashierVm.payService;
        if (service == null) {
            ToastUtils.showToast(this, "请选择支付方式");
            return;
        }
        if (service.getPayBrand() == 2) {
            payByWechat(service);
        } else {
            RouteHelper.navigateForResult(this, "/payment/BankCardPay", REQUEST_BANK_CARD_PAY,
                    "payScene", cashierVm.payType,
                    "amount", cashierVm.amount,
                    "noServRage_amount", cashierVm.amountWithoutServiceCharge,
                    "orderNo", cashierVm.orderNo,
                    "prePayId", cashierVm.prePayOrderId,
                    "plateNumber", cashierVm.remark,
                    "payWay", service,
                    "unAppId", cashierVm.tradeNo);
        }
    }

    /**
     * WeChat pays in its mini program; whether the order got paid is asked when this page shows
     * again.
     */
    public final void payByWechat(PayService service) {
        if (payViewModel == null) {
            payViewModel = getViewModel(PayViewModel.class);
        }
        boolean sent = payViewModel.launchMiniProgram(service.getAppletId(), service.getChannelCode(), cashierVm.prePayOrderId,
                String.valueOf(cashierVm.amount), service.getPayMethod(), service.getTenantPayMethodConfigId(),
                service.getDescribeDesc(), ServiceHelper.getUserToken2(), String.valueOf(service.getServiceRate()));
        if (sent) {
            waitingWxPay = true;
        } else {
            ToastUtils.showToast(this, "无法打开微信，请确认已安装微信");
        }
    }

    public final void checkPayResult() {
        cashierVm.queryPayBill(cashierVm.prePayOrderId).observe(this, this::onPayBillResult);
    }

    public final void onPayBillResult(IResultData<PayOrderStatusRes> result) {
        if (result.isSuccess() && result.getData() != null && result.getData().getStatus() == 1) {
            finishPaid();
        } else {
            ToastUtils.showToastIfNotEmpty(this, result.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bank card page answers RESULT_OK only after the backend reported the order paid.
        if (requestCode == REQUEST_BANK_CARD_PAY && resultCode == Activity.RESULT_OK) {
            finishPaid();
        }
    }

    /**
     * Opens nextPage when the caller gave one, and hands RESULT_OK with the caller's extras back.
     */
    public final void finishPaid() {
        if (!TextUtils.isEmpty(cashierVm.payUrl)) {
            ServiceRouter.getInstance().getAppService().routeing(this, cashierVm.payUrl, cashierVm.tradeNo, null);
        }
        Intent result = new Intent();
        if (cashierVm.extras != null) {
            result.putExtras(cashierVm.extras);
        }
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    public static String firstNonEmpty(String first, String second) {
        return TextUtils.isEmpty(first) ? second : first;
    }

    /**
     * The amount arrives as a float (uniapp pay event) or as text (route table, web bridge); a
     * missing or unreadable amount reads as 0.
     */
    public static float readAmount(Bundle extras) {
        Object value = extras == null ? null : extras.get("amount");
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String && !TextUtils.isEmpty((String) value)) {
            try {
                return Float.parseFloat((String) value);
            } catch (NumberFormatException e) {
                return 0f;
            }
        }
        return 0f;
    }
}
