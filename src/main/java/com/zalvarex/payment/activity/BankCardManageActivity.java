/*
 * Shows the user's bank cards in a vertical list and fetches them again from BankCardVm each time
 * the screen resumes or the base class asks for a reload. loadBankCards empties the adapter and
 * observes the query, and onBankCardsLoaded then picks the error, empty or success view and fills
 * the adapter. Each bound row colors its card from the color its bank logo reports. Tapping a row
 * opens the detail route with that card, and openBankTypes leads to the list of banks a card can
 * be added for.
 */
package com.zalvarex.payment.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.ColorUtil;
import com.base.library.widget.DyeAbsorptionImageView;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.payment.R;
import com.zalvarex.payment.bean.BankCard;
import com.zalvarex.payment.databinding.BankcardActivityBankCardManageBinding;
import com.zalvarex.payment.viewmodel.BankCardVm;

import com.zalvarex.module.unimp.BR;

import app.ui.DensityUtil;
import app.ui.ToastUtils;

import java.util.List;

/**
 * 类描述: 银行卡管理页面
 */
@DisableFloatings({
        @DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_gpt", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE),
})
@Route(path = "/payment/BankCardManage")
public class BankCardManageActivity extends BaseTitleActivity {

    public BankcardActivityBankCardManageBinding binding;
    public DefaultAdapter adapter;
    public BankCardVm viewModel;

    @Override
    public int getLayoutID() {
        return R.layout.bankcard_activity_bank_card_manage;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (BankcardActivityBankCardManageBinding) getViewDataBinding();
        viewModel = getViewModel(BankCardVm.class);
        binding.setVariable(BR.activity, this);
        setTitle("银行卡管理");
        // The anonymous adapter only adds the card coloring; item layout, binding variable and
        // click handling come from the addItems call in onBankCardsLoaded.
        adapter = new DefaultAdapter(this) {
            // Card background: gradient built from the color sampled from the bank logo
            public final void applyGradientBackground(CardView cardView, DyeAbsorptionImageView ivBank) {
                int startColor = ivBank.getAbsorptionColor();
                int midColor = ColorUtil.lighten(startColor);
                int endColor = ColorUtil.tintTowardWhite(midColor);
                // Colors are listed end first, so with LEFT_RIGHT the left edge gets endColor and
                // the right edge midColor; startColor itself is only the base for both.
                GradientDrawable gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{endColor, midColor}
                );
                float radius = DensityUtil.dpToPx(context, 10f);
                // Eight values are x/y radii for the four corners, so all corners get the same
                // 10dp rounding.
                gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                cardView.setBackground(gradientDrawable);
            }

            @Override
            public void onBindViewHolder(DefaultViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                CardView cardView = holder.itemView.findViewById(R.id.card_bank);
                DyeAbsorptionImageView ivBank = holder.itemView.findViewById(R.id.iv_bank);
                // The callback captures this row's CardView, so when the logo reports its color,
                // only the card in the same row is recolored.
                ivBank.setAbsorptionColorInterface(dyeAbsorptionImageView -> applyGradientBackground(cardView, dyeAbsorptionImageView));
            }
        };
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(adapter);

    }

    // Expects the clicked view's tag to hold the BankCard for that row; it is passed on under the
    // "bank_card" key.
    public final void openBankCardDetail(View view) {
        BankCard bankCard = (BankCard) view.getTag();
        RouteHelper.navigate(this, "/payment/BankCardDetail", "bank_card", bankCard);
    }


    public final void onBankCardsLoaded(IResultData result) {
        // A failed call and a successful call with null data are handled alike: error view plus a
        // toast of the server message.
        if (!result.isSuccess() || result.getData() == null) {
            showErrorView(result.getMessage());
            ToastUtils.showToastIfNotEmpty(this, result.getMessage());
            return;
        }
        if (((List<BankCard>) result.getData()).isEmpty()) {
            showNoDataView();
            return;
        }
        showSuccess();
        // Binds each card to the item layout through BR.bankCard and wires row clicks to
        // openBankCardDetail.
        adapter.addItems((List<BankCard>) result.getData(), R.layout.bankcard_item_bank_card, BR.bankCard, this::openBankCardDetail);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetching here refreshes the list whenever the user comes back, for example after adding
        // a card; it relies on initView having created the adapter.
        loadBankCards();
    }

    public final void loadBankCards() {
        // Clearing first keeps a repeated load from adding the new cards onto the old ones.
        if (adapter.getItemCount() != 0) {
            adapter.clear();
        }
        viewModel.queryBankList().observe(this, this::onBankCardsLoaded);
    }

    public void openBankTypes() {
        RouteHelper.navigate(this, "/payment/BankTypes");
    }

    @Override
    public void reloadData(boolean first) {
        // Both first and later reloads use the same path, so the flag is not used.
        loadBankCards();
    }


}
