/*
 * Lists the banks a card can be signed with for the current pay scene, with BaseTitleListActivity
 * providing the list and its loading, error and empty views. initView reads the extras into
 * BankCardVm, then initData and each reload query the banks. A successful, non-empty result
 * replaces bankCardVm.canSignBanks and refreshes the list. Tapping a bank either returns it to the
 * caller or opens the add-card route with that bank and the pay scene.
 */
package com.zalvarex.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.R;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.http.model.IResultData;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.payment.bean.CanSignBank;
import com.zalvarex.payment.databinding.BankcardItemBankTypeBinding;
import com.zalvarex.payment.viewmodel.BankCardVm;

import pay.PayScene;

import java.util.HashMap;
import java.util.List;

@DisableFloatings({
        @DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_gpt", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE),
})
@Route(path = "/payment/BankTypes")
public class CanSignBanksActivity extends BaseTitleListActivity {
    public BankCardVm bankCardVm;
    public String changeBank = null;


    @Override
    public void initData() {
        super.initData();
        // loadCanSignBanks reads bankCardVm.payScene, so this depends on initView having set the
        // view model first.
        loadCanSignBanks();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        changeBank = getIntent().getStringExtra("change_bank");

        setTitleAndRightText("添加银行卡", R.drawable.icon_back, null);
        bankCardVm = getViewModel(BankCardVm.class);
        // An empty "payScene" extra falls back to SU_TONG, and that value is sent as bizCode and
        // forwarded as payScene.
        bankCardVm.preId = getIntent().getStringExtra("preId");
        bankCardVm.payScene = getIntent().getStringExtra("payScene");
        if (TextUtils.isEmpty(bankCardVm.payScene)) {
            bankCardVm.payScene = PayScene.SU_TONG.value;
        }
    }

    @Override
    public void initViewData() {
        super.initViewData();
    }

    @Override
    public int getDataCount() {
        // Both branches return the list size, so an empty list gives 0 rows.
        if (bankCardVm.canSignBanks.size() != 0) {
            return bankCardVm.canSignBanks.size();
        }
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return com.zalvarex.payment.R.layout.bankcard_item_bank_type;
    }

    @Override
    public void reloadData(boolean pullToRefresh) {
        super.reloadData(pullToRefresh);
        loadCanSignBanks();
    }

    @Override
    public void bindItem(DefaultViewHolder defaultViewHolder, int i, ViewDataBinding viewDataBinding) {
        BankcardItemBankTypeBinding binding = (BankcardItemBankTypeBinding) viewDataBinding;
        // Position i indexes canSignBanks directly, so getDataCount must match that list's size.
        CanSignBank item = (CanSignBank) bankCardVm.canSignBanks.get(i);
        binding.setCanSignBank(item);
        binding.getRoot().setOnClickListener(view -> onBankClicked(item, view));
    }

    // When opened to change the bank, return the choice; otherwise go on to add a card
    public final void onBankClicked(CanSignBank item, View view) {
        // Only the exact string "true" selects the return path; any other value, or none, goes on
        // to adding a card.
        if (changeBank != null && changeBank.equals("true")) {
            Intent intent = new Intent();
            intent.putExtra("bank_type", item);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            RouteHelper.navigate(this, "/payment/AddBankCard", "bank_type", item, "payScene", bankCardVm.payScene);
        }
    }

    public final void onCanSignBanksLoaded(IResultData result) {
        if (result == null || !result.isSuccess() || result.getData() == null) {
            // A null result shows the error view with a null message instead of throwing.
            showErrorView(result == null ? null : result.getMessage());
            return;
        }
        // An empty list shows the no-data view and leaves canSignBanks as it was.
        if (((List<CanSignBank>) result.getData()).isEmpty()) {
            showNoDataView();
            return;
        }
        showSuccess();
        // Clearing before addAll replaces the list, so a reload never shows a bank twice.
        bankCardVm.canSignBanks.clear();
        bankCardVm.canSignBanks.addAll((List<CanSignBank>) result.getData());
        notifyDataChanged();
    }

    public final void loadCanSignBanks() {
        // bizCode is always sent, and after initView's fallback it is never empty.
        HashMap map = new HashMap<>();
        map.put("bizCode", bankCardVm.payScene);
        if (!TextUtils.isEmpty(bankCardVm.preId)) {
            // preId is sent only when the caller supplied a non-empty one.
            map.put("preId", bankCardVm.preId);
        }
        bankCardVm.queryCanSignBanks(map).observe(this, this::onCanSignBanksLoaded);
    }
}
