/*
 * Shows the outcome of adding a bank card, read from the "add_card_result" extra and bound to the
 * layout. When the outcome is a success, the action button, back and onLiftClick all close
 * AddBankCardActivity and CanSignBanksActivity through the application before this screen
 * finishes. Otherwise back and onLiftClick keep the base behavior. The action button finishes this
 * screen in either case.
 */
package com.zalvarex.payment.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseTitleActivity;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.zalvarex.payment.R;
import com.zalvarex.payment.bean.AddCardResult;
import com.zalvarex.payment.databinding.BankcardAddBankcardResultBinding;

// 添加卡结果
@DisableFloatings({
        @DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE)
        ,@DisableFloating(name = "floating_gpt",  type = DisableFloatingType.DISABLE)
        ,@DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE)
})
@Route(path = "/payment/AddBankCardResult")
public class AddBankCardResultActivity extends BaseTitleActivity {
    public BankcardAddBankcardResultBinding binding;
    public AddCardResult addCardResult;

    @Override
    public int getLayoutID() {
        return R.layout.bankcard_add_bankcard_result;
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.btnAction.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (BankcardAddBankcardResultBinding) getViewDataBinding();
        // A missing extra leaves addCardResult null, so the title and binding stay unset and every
        // close path falls back to plain finishing or the base behavior.
        addCardResult = getIntent().getParcelableExtra("add_card_result");

        if (addCardResult != null) {
            setTitle(addCardResult.isSuccess() ? "" : "");
            binding.setCardResult(addCardResult);
        }
    }

    @Override
    public void initViewData() {

    }

    @Override
    public void initData() {

    }

    private void onConfirmClick(View v) {
        if (addCardResult != null && addCardResult.isSuccess()) {
            // On failure only this screen finishes; the related screens are left open.
            finishRelatedActivities();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (addCardResult != null && addCardResult.isSuccess()) {
            finishRelatedActivities();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLiftClick(View v) {
        if (addCardResult != null && addCardResult.isSuccess()) {
            finishRelatedActivities();
            finish();
        } else {
            super.onLiftClick(v);
        }
    }

    public final void finishRelatedActivities() {
        // Finishes screens by class name through the shared MainApplication instance, so no
        // references to them are needed here.
        MainApplication.mainApplication.FinishActivity(AddBankCardActivity.class.getName());
        MainApplication.mainApplication.FinishActivity(CanSignBanksActivity.class.getName());
    }

}
