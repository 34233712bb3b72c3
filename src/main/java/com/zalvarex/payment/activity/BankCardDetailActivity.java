/*
 * Shows one bound bank card, passed as the "bank_card" extra, and lets the user unbind it. Tapping
 * unbind opens a confirmation dialog. Its negative button calls cancelSign with the card's order
 * number and closes the dialog, and its positive button only closes it. A successful response with
 * a payload toasts that payload's text and finishes the screen; otherwise the response message is
 * toasted. The card area gets a rounded gradient built from the bank icon's absorbed color.
 */
package com.zalvarex.payment.activity;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.R;
import com.base.library.base.BaseTitleActivity;
import com.base.library.dialog.MyDialog;
import com.base.library.http.model.IResultData;
import com.base.library.util.ColorUtil;
import com.base.library.widget.DyeAbsorptionImageView;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.zalvarex.payment.bean.BankCard;
import com.zalvarex.payment.databinding.BankcardActivityBankCardDetailBinding;
import com.zalvarex.payment.viewmodel.BankCardVm;

import app.ui.ToastUtils;
import app.ui.DensityUtil;

@DisableFloatings({
        @DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE)
        ,@DisableFloating(name = "floating_gpt",  type = DisableFloatingType.DISABLE)
        ,@DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE)
})
@Route(path = "/payment/BankCardDetail")
public class BankCardDetailActivity extends BaseTitleActivity {
    public BankcardActivityBankCardDetailBinding binding;
    public BankCard bankCard;
    public BankCardVm viewModel;

    @Override
    public int getLayoutID() {
        // R in this file refers to the base library's resources, so the payment module's layout
        // needs its full name.
        return com.zalvarex.payment.R.layout.bankcard_activity_bank_card_detail;
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvUnbind.setOnClickListener(this::onUnbindClick);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (BankcardActivityBankCardDetailBinding) getViewDataBinding();
        viewModel = getViewModel(BankCardVm.class);
        bankCard = getIntent().getParcelableExtra("bank_card");

        // Without the extra the card is not bound to the layout and tapping unbind does nothing.
        if (bankCard != null) {
            binding.setBankCard(bankCard);
        }
        setTitle("");
        binding.iconView.setAbsorptionColorInterface(this::applyAbsorptionBackground);
    }

    @Override
    public void initViewData() {

    }

    @Override
    public void initData() {

    }

    private void onUnbindClick(View v) {
        // The dialog is only built when a card is present, so onUnbindConfirm can read its order
        // number without a null check.
        if (bankCard == null) return;

        MyDialog.Builder dialog = new MyDialog.Builder(this)
                .setTitle("\u89e3\u7ed1\u94f6\u884c\u5361\u786e\u8ba4")
                .setMessage("\u89e3\u7ed1\u540e\uff0c\u6b64\u5361\u5c06\u4e0d\u80fd\u518d\u8fdb\u884c\u652f\u4ed8\uff0c\u9700\u8981\u91cd\u65b0\u7b7e\u7ea6\u540e\u624d\u80fd\u7ee7\u7eed\u4f7f\u7528\u3002")
                .setNegativeButton("", (d, w) -> onUnbindConfirm(d, w))
                .setPositiveButton("", (d, w) -> onDialogCancel(d, w));

        // The color comes from the base library's R and tints the negative button, which is the
        // one that performs the unbind.
        dialog.setNegativeColor(getResources().getColor(R.color.text_color_hint));
        dialog.create().show();
    }

    public final void onUnbindConfirm(DialogInterface dialog, int which) {
        // The dialog is dismissed right after the request starts; the result arrives later through
        // an observer tied to this activity's lifecycle.
        viewModel.cancelSign(bankCard.getOrderNo()).observe(this, data -> onUnbindResult(data));
        dialog.dismiss();
    }

    private void onUnbindResult(IResultData data) {
        // Success with no payload is treated like failure: the response message is shown and the
        // screen stays open.
        if (data.isSuccess() && data.getData() != null) {
            ToastUtils.showToastIfNotEmpty(this, data.getData().toString());
            finish();
        } else {
            ToastUtils.showToastIfNotEmpty(this, data.getMessage());
        }
    }

    private static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void applyAbsorptionBackground(DyeAbsorptionImageView iconView) {
        // Derives the colors the same way as the add-card header, but rounds all four corners by
        // 10dp and applies the drawable to the card layout.
        int baseColor = ColorUtil.lighten(iconView.getAbsorptionColor());
        int top = ColorUtil.tintTowardWhite(baseColor);

        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, new int[]{top, baseColor});

        // 设置四个角圆角（左上、右上、右下、左下）
        float radiusPx = DensityUtil.dpToPx(mContext, 10);
        drawable.setCornerRadii(new float[]{
                radiusPx, radiusPx,     // 左上
                radiusPx, radiusPx,   // 右上
                radiusPx, radiusPx,     // 右下
                radiusPx, radiusPx    // 左下
        });

        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        binding.layoutCard.setBackground(drawable);
    }
}
