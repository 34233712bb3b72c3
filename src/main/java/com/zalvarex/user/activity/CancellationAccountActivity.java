/*
 * Runs account cancellation: the phone is checked before asking CancellationAccountVM to send a
 * code, and phone plus code are checked before asking it to cancel. Each request shows a loading
 * dialog and observes the LiveData the view model returns. The result handler hides the dialog,
 * and a successful cancellation logs the session out and opens the success screen.
 */
package com.zalvarex.user.activity;

import android.os.Bundle;
import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.user.R;
import com.zalvarex.user.databinding.UserActivityCancellationAccountBinding;
import com.zalvarex.user.viewmodel.CancellationAccountVM;

import auth.UserSession;

/**
 * Des:注销账号页面
 */
public class CancellationAccountActivity extends BaseTitleActivity {


    public UserActivityCancellationAccountBinding binding;

    public CancellationAccountVM viewModel;

    @Override
    public int getLayoutID() {
        return R.layout.user_activity_cancellation_account;
    }

    @Override
    public void initData() {
        setTitle("注销账号");
    }

    @Override
    public void initView(Bundle bundle) {
        binding = (UserActivityCancellationAccountBinding) getViewDataBinding();
        viewModel = getViewModel(CancellationAccountVM.class);
        // Lets LiveData expressions in the layout update while this activity is active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void initViewData() {

        // Resumes the view model's code countdown on the UI thread.
        runOnUiThread(() -> prepareCancellation());
    }

    public void onCancelAccount(View view) {
        if (!StringUtils.isMobileNumber(viewModel.phoneNumber.getValue())) {
            showToast("请输入正确的手机号码");
            return;
        }
        // Only emptiness is checked here; cancelResult must hold a non-null string or this line
        // throws.
        if (viewModel.cancelResult.getValue().length() <= 0) {
            showToast("请输入验证码");
            return;
        }
        showLoadingDialog();
        viewModel.cancelAccount(viewModel.phoneNumber.getValue(), viewModel.cancelResult.getValue())
                .observe(this, this::onCancelAccountResult);
    }

    public void onSendCode(View view) {

        if (!StringUtils.isMobileNumber(viewModel.phoneNumber.getValue())) {
            showToast("请输入正确的手机号码");
            return;
        }

        showLoadingDialog();

        viewModel.sendCancelCode(viewModel.phoneNumber.getValue())
                .observe(this, this::onSendCodeResult);
    }

    public final void prepareCancellation() {
        viewModel.resumeCountdown();
    }

    public final void onCancelAccountResult(IResultData result) {
        hideDialog();
        if (result.isSuccess()) {
            // Logout happens before leaving, so the success screen opens with no active session.
            UserSession.logout();
            RouteHelper.startActivity(this, CancellationAccountSuccessActivity.class);
        } else {
            showToast(result.getMessage());
        }
    }

    public final void onSendCodeResult(ResponseData responseData) {
        hideDialog();
        // Success shows nothing here; only failures surface the server message.
        if (!responseData.isSuccess()) {
            showToast(responseData.getMessage());
        }
    }
}
