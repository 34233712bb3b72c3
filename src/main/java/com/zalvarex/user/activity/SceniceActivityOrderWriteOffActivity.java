/*
 * Shows one write-off order and lets the operator confirm it. initIntent stores the Parcelable
 * "data" extra as viewModel.writeOffOrder, and initViewData renders it through refreshOrderView.
 * The write-off button calls viewModel.verifyWriteOff, whose answer arrives on resultLiveData and
 * reaches onWriteOffResult. On success, the order's status is set to 1 locally and the whole view
 * is re-rendered, so header, button and panels follow the new status without a reload. Status 0
 * shows the write-off button, 1 the verified panel, 2 the invalid panel, and 3 or 4 the mail tip.
 */
package com.zalvarex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.StringUtils;
import com.zalvarex.user.R;
import com.zalvarex.user.bean.ActivityWriteOffOrderBean;
import com.zalvarex.user.databinding.UserActivityScenicOrderWriteOffBinding;
import com.zalvarex.user.viewmodel.SceniceActivityOrderWriteOffVM;

import java.util.Locale;
import org.aspectj.lang.JoinPoint;

public class SceniceActivityOrderWriteOffActivity extends BaseTitleActivity {

    public SceniceActivityOrderWriteOffVM viewModel;
    public UserActivityScenicOrderWriteOffBinding binding;

    @Override
    public int getLayoutID() {
        return R.layout.user_activity_scenic_order_write_off;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        binding = (UserActivityScenicOrderWriteOffBinding) getViewDataBinding();
        viewModel = getViewModel(SceniceActivityOrderWriteOffVM.class);

        setTitle("核销详情");
    }

    @Override
    public void initData() {
        // Each value posted to resultLiveData, success or failure, goes to onWriteOffResult, which
        // also closes the loading dialog opened in onWriteOffClick.
        viewModel.resultLiveData.observe(this, data -> onWriteOffResult(data));
    }

    @Override
    public void initViewData() {

        refreshOrderView();

    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvWriteOff.setOnClickListener(this::onWriteOffClick);
    }

    private void onWriteOffClick(View view) {

        // The dialog stays up until onWriteOffResult hides it, so verifyWriteOff must always lead
        // to a value on resultLiveData.
        showLoadingDialog();
        viewModel.verifyWriteOff();

    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // This is null if the extra is missing. refreshOrderView then draws nothing, and
        // onWriteOffResult skips the status change.
        viewModel.writeOffOrder = (ActivityWriteOffOrderBean) intent.getParcelableExtra("data");
    }


    public final void onWriteOffResult(IResultData data) {

        hideDialog();
        if (data.isSuccess()) {

            showToast("核销成功");
            ActivityWriteOffOrderBean order = viewModel.writeOffOrder;
            // Only the status changes here. verifierMobile and verifyTime keep their old values,
            // so the verified rows show whatever the bean already held.
            if (order != null) {
                order.status = 1;
            }
            refreshOrderView();

        } else {
            showToast(data.getMessage());
        }

    }

    public void refreshOrderView() {

        ActivityWriteOffOrderBean order = viewModel.writeOffOrder;
        if (order == null) return;

        //section 1&2
        updateStatusView(order);
        binding.tvRewardName.setText(order.rewardName);
        // The count is fixed at one and is not read from the order.
        binding.tvRewardCount.setText("x1");
        ImageViewAttrAdapter.loadImage(binding.ivReward, order.rewardImgUrl);

        //section 3
        binding.layoutVerified.setVisibility(View.GONE);
        binding.layoutInvalid.setVisibility(View.GONE);
        binding.layoutMail.setVisibility(View.GONE);

        if (order.status == 1) {
            binding.layoutVerified.setVisibility(View.VISIBLE);
            showOptionalText(binding.layoutVerifier, binding.tvVerifier, StringUtils.maskPhone(order.verifierMobile));
            showOptionalText(binding.layoutVerifyTime, binding.tvVerifyTime, identityText(order.verifyTime));
        } else if (order.status == 2) {
            binding.layoutInvalid.setVisibility(View.VISIBLE);
            // The row passed is the invalid panel itself, so a blank, "0" or "-" invalidTime hides
            // the panel that was just shown.
            showOptionalText(binding.layoutInvalid, binding.tvInvalidTime, order.invalidTime);
        } else if (order.status == 3 || order.status == 4) {
            binding.layoutMail.setVisibility(View.VISIBLE);
            binding.tvMailTip.setText("用户已选择「线下邮寄」方式，无法进行「线上核销」");
        }

        //section 4
        showOptionalText(binding.layoutUserName, binding.tvUserName, order.userName);
        showOptionalText(binding.layoutAttendTime, binding.tvAttendTime, identityText(order.attendTime));
        showOptionalText(binding.layoutStartTime, binding.tvStartTime, identityText(order.startTime));
        showOptionalText(binding.layoutEndTime, binding.tvEndTime, identityText(order.endTime));
        showOptionalText(binding.layoutDuration, binding.tvDuration, formatDuration(order.durationSec));

        //section 5
        showOptionalText(binding.layoutScenicName, binding.tvScenicName, order.scenicName);
        showOptionalText(binding.layoutActivityName, binding.tvActivityName, order.activityName);
        showOptionalText(binding.layoutRouteName, binding.tvRouteName, order.routeName);

    }

    /**
     * 仅当存在有效数据时显示，否则隐藏整行
     */
    public final void showOptionalText(View row, TextView valueView, String value) {

        // The values "0" and "-" count as empty alongside null and "". For example, a durationSec
        // of "0" makes formatDuration return null, and the duration row is hidden.
        if (value == null || value.isEmpty() || value.equals("0") || value.equals("-")) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            valueView.setText(value);
        }

    }

    /**
     * 原样返回文本
     */
    public final String identityText(String value) {
        return value;
    }

    /**
     * 转时分秒格式
     */
    public final String formatDuration(String durationSec) {

        try {
            // A null or non-numeric input makes parseLong throw, and the catch turns that into
            // null, which hides the duration row.
            long sec = Long.parseLong(durationSec);
            if (sec <= 0) return null;
            // Worked example: 3725 gives 1 hour, then 125 / 60 = 2 minutes and 5 seconds, so
            // "1小时2分5秒". An input of 125 has no hours and gives "2分5秒".
            long hours = sec / 3600;
            long minutes = (sec % 3600) / 60;
            long seconds = sec % 60;
            if (hours > 0) {
                return String.format(Locale.CHINA, "%d小时%d分%d秒", hours, minutes, seconds);
            }
            return String.format(Locale.CHINA, "%d分%d秒", minutes, seconds);
        } catch (Exception e) {
            return null;
        }

    }

    public final void updateStatusView(ActivityWriteOffOrderBean order) {

        // Only status 0 shows the write-off button. Status 2 and any unknown value fall to the
        // default and show the invalid text and icon.
        switch (order.status) {
            case 0:
                binding.tvOrderStatus.setText("待核销");
                binding.ivOrderStatus.setImageResource(R.mipmap.user_icon_order_status_wait);
                binding.tvWriteOff.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.tvOrderStatus.setText("已核销");
                binding.ivOrderStatus.setImageResource(R.mipmap.user_icon_order_status_success);
                binding.tvWriteOff.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                binding.tvOrderStatus.setText("邮寄");
                binding.ivOrderStatus.setImageResource(R.mipmap.user_icon_order_status_error);
                binding.tvWriteOff.setVisibility(View.GONE);
                break;
            default:
                binding.tvOrderStatus.setText("已失效");
                binding.ivOrderStatus.setImageResource(R.mipmap.user_icon_order_status_error);
                binding.tvWriteOff.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * End points of the click interceptor's closures in this package: set the listener as given.
     */
    public static final void aspectSetClickListener(SceniceActivityOrderWriteOffActivity owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }
}
