/*
 * Shows the confirmation screen after an error-correction report has been submitted. The feedback
 * and scenic ids arrive in the intent and are kept on ScenicCorrectiveSuccessVM. Once the view is
 * ready, the screen observes fetchFeedbackDetail, and if the reply holds a non-empty activation
 * code it shows the VIP section with that code, which the copy button puts on the clipboard.
 */
package com.zalvarex.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.StringUtils;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityScenicCorrectiveSuccessBinding;
import com.zalvarex.travel.viewModel.ScenicCorrectiveSuccessVM;

import java.util.Map;

/**
 * 纠错提交成功页
 */
public class ScenicCorrectiveSuccessActivity extends BaseTitleActivity {

    public ScenicCorrectiveSuccessVM viewModel;
    public TravelActivityScenicCorrectiveSuccessBinding binding;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_scenic_corrective_success;
    }

    @Override
    public void initData() {

    }

    /**
     * The ids are written into viewModel, so initView, which assigns viewModel, must have run
     * before this method.
     */
    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        viewModel.feedbackId=intent.getStringExtra("feedBackId");
        viewModel.scenicId=intent.getStringExtra("scenicId");
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.btnBack.setOnClickListener(this::onConfirmClick);
        binding.tvCopy.setOnClickListener(this::onCopyClick);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = getViewModel(ScenicCorrectiveSuccessVM.class);
        binding = (TravelActivityScenicCorrectiveSuccessBinding) getViewDataBinding();
        setTitle("提交成功");
    }

    @Override
    public void initViewData() {
        observeResult();
    }

    /**
     * 监听结果
     */
    public final void observeResult() {
        // The request starts as soon as the view data is set up, and its single result goes to
        // onResultReceived.
        viewModel.fetchFeedbackDetail().observe(this, this::onResultReceived);
    }

    private void onConfirmClick(View v) {
        finish();
    }

    //复制
    private void onCopyClick(View v) {
        String activeCode = viewModel.activeCode;
        // The code stays null until a successful reply sets it, so tapping copy before then does
        // nothing and shows no toast.
        if (activeCode != null) {
            StringUtils.copyToClipboard(mContext, activeCode);
            showToast("复制成功");
        }
    }

    /**
     * 结果返回
     *
     * @param resultData 请求结果
     */
    public final void onResultReceived(IResultData resultData) {
        hideDialog();
        if (resultData.isSuccess()) {
            // The reply data is read as a map of strings, and only its "activeCode" entry is used.
            Map<String,String> data = (Map<String,String>)resultData.getData();
            viewModel.activeCode=data.get("activeCode");
            // The VIP section is only made visible here, so a failed reply or an empty code leaves
            // it in its layout default.
            if (!TextUtils.isEmpty(viewModel.activeCode)){
                binding.layoutVip.setVisibility(View.VISIBLE);
                binding.tvActiveCode.setText("激活码:" + viewModel.activeCode);
            }
        }

    }
}
