/*
 * Handles login by phone number and SMS code, then returns to the caller with an "isLogin" flag in
 * its result. Clicks start view model calls (sendSmsCode, loginWithSms), and their answers come
 * back through three LiveData observers set up in initListener. Those observers start the resend
 * countdown, send new users to a profile setup screen, and finish the login. Each attempt, valid
 * or not, logs a TourEvent statistics event with a success flag. A login cannot be sent until the
 * agreement checkbox is ticked, and the agreement dialog can tick it and retry the click.
 */
package com.zalvarex.user.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.R;
import com.base.library.base.BaseActivity;
import com.base.library.http.model.ResponseData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.StatisticsUtil;
import com.zalvarex.user.databinding.UserActivityLoginBinding;
import com.zalvarex.user.response.LoginSuccessAdRes;
import com.zalvarex.user.viewmodel.LoginVM;

import app.tour.TourEvent;

import app.ui.DialogUtils;

import auth.UserSession;

import span.SpanClickListener;
import span.SpanUtil;
import org.aspectj.lang.JoinPoint;
import android.widget.TextView;
import android.widget.Button;

@Route(path = "/user/LoginActivity")
public class LoginActivity extends BaseActivity {

    public LoginVM viewModel;

    public UserActivityLoginBinding binding;
    public CountDownTimer countDownTimer;

    @Override
    public void initData() {
        viewModel = getViewModel(LoginVM.class);
        // The "nextPage" extra is kept in viewModel.phoneNumber; onLoginSuccess later passes this
        // value to the app service's routeing when it is not empty.
        String nextPage = getIntent().getStringExtra("nextPage");
        viewModel.phoneNumber = nextPage;
    }

    @Override
    public void initListener() {
        super.initListener();

        // The three observers split the flow: smsCodeResult ends the code request, loginResult
        // handles the login reply, and adResult performs the final close of the screen.
        viewModel.smsCodeResult.observe(this, this::onSmsSent);
        viewModel.loginResult.observe(this, this::onLoginResult);

        viewModel.adResult.observe(this, this::onLoginSuccess);

        binding.tvSendCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (binding.etPhone.getText().length() == 0) {
                    showToast("请输入手机号");
                    StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_LOGIN_SMS.setEnabled(false));
                    return;
                }

                // Only the length is checked, not the characters: ten or twelve characters are
                // rejected and any eleven pass on to sendSmsCode.
                if (binding.etPhone.getText().length() != 11) {
                    showToast("请输入正确的手机号");
                    StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_LOGIN_SMS.setEnabled(false));
                    return;
                }

                showLoadingDialog();
                viewModel.sendSmsCode(binding.etPhone.getText().toString());

            }
        });

        binding.btnLogin.setOnClickListener(this::onLoginClick);
    }

    private void onSmsSent(ResponseData responseData) {
        hideDialog();
        if (responseData.isSuccess()) {
            // 60000 ms with the 1000 ms tick interval in startCountDown gives about sixty
            // one-second updates before the button is enabled again; a failed send leaves the
            // button usable at once.
            startCountDown(60000);
        }
        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_LOGIN_SMS.setEnabled(responseData.isSuccess()));
    }

    private void onLoginResult(ResponseData responseData) {

        // On success the loading dialog is left showing; onLoginSuccess, driven by adResult, is
        // where it is hidden on that path.
        if (!responseData.isSuccess()) {
            hideDialog();
        }

        // 刚成功注册的用户 跳转数据设置页
        if (UserSession.getCurrentUser() != null && UserSession.getCurrentUser().newUser) {
            RouteHelper.startActivity(mContext, FirstUserDataSetting1Activity.class);
        }
        StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_LOGIN.setEnabled(responseData.isSuccess()));
    }

    private void onLoginSuccess(ResponseData responseData) {
        hideDialog();

        // viewModel.phoneNumber here holds the "nextPage" target from the starting intent, not a
        // typed number.
        if (!StringUtils.isEmpty(viewModel.phoneNumber)) {
            ServiceRouter.getInstance().getAppService().routeing(this, viewModel.phoneNumber, null);
        }
        // 弹出广告
        if (responseData.getData() != null) {
            // The response data is cast to LoginSuccessAdRes, so adResult must carry that type
            // whenever its data is not null.
            LoginSuccessDialogActivity.startActivity(((LoginSuccessAdRes) responseData.getData()).picUrl,
                ((LoginSuccessAdRes) responseData.getData()).jumpUrl);
        }
        // Callers read "isLogin" from the result; it is true here and false in onBack, and both
        // paths report RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("isLogin", true));
        finish();
    }


    public void onBack(View view) {
        setResult(RESULT_OK, new Intent().putExtra("isLogin", false));

        finish();
    }

    // use aop, OnClickInterceptor
    private void onLoginClick(View v) {

        // 没有勾选协议
        if (!binding.cbAgreement.isChecked()) {
            // The dialog's confirm button ticks the box and clicks login again, so the checks
            // below then run without the user starting over.
            showAgreementDialog();
            StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_LOGIN.setEnabled(false));
            return;
        }

        if (TextUtils.isEmpty(binding.etPhone.getText())) {
            showToast("");
            StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_LOGIN.setEnabled(false));
            return;
        }
        if (binding.etPhone.getText().length() != 11) {
            showToast("请输入正确的手机号");
            StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_LOGIN.setEnabled(false));
            return;
        }

        if (TextUtils.isEmpty(binding.etCode.getText())) {
            showToast("");
            StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_LOGIN.setEnabled(false));
            return;
        }

        // The dialog stays up until onLoginResult hides it on failure or onLoginSuccess hides it
        // after success.
        showLoadingDialog();
        viewModel.loginWithSms(binding.etPhone.getText().toString(), binding.etCode.getText().toString());

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (UserActivityLoginBinding) getViewDataBinding();

        SpannableString stringBuilder = new SpannableString("我已阅读并同意《示例隐私政策》和《示例用户协议》");
        SpanUtil.setClickSpan(stringBuilder, "", new SpanClickListener() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteHelper.startActivity(LoginActivity.this, WebActivity.class, "url", "https://h5.app.example/agreement/privacy_agreement.html", "title", "");
            }
        });

        SpanUtil.setClickSpan(stringBuilder, "", new SpanClickListener() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteHelper.startActivity(LoginActivity.this, WebActivity.class, "url", "https://h5.app.example/agreement/user_agreement.html", "title", "");
            }
        });

        // Tapping the lead-in words toggles the checkbox, so the whole sentence, not only the box,
        // controls agreement.
        SpanUtil.setClickSpan(stringBuilder, "我已阅读并同意", new SpanClickListener() {
            @Override
            public void onClick(@NonNull View widget) {
                binding.cbAgreement.setChecked(!binding.cbAgreement.isChecked());
            }
        });

        binding.ivLogo.setImageResource(ServiceHelper.getAppLogo());
        SpanUtil.setColorSpan(stringBuilder,getResources().getColor(R.color.blue),"");
        SpanUtil.setColorSpan(stringBuilder,getResources().getColor(R.color.blue),"");
        SpanUtil.setColorSpan(stringBuilder,getResources().getColor(R.color.text_color_hint),"我已阅读并同意");

        // A transparent highlight stops a tapped span from flashing a background color.
        binding.tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod the TextView would not deliver taps to the click spans set
        // above.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setText(stringBuilder);

    }

    @Override
    public int getLayoutID() {
        return com.zalvarex.user.R.layout.user_activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // These steps together make the status bar transparent with the layout drawn under it, and
        // LIGHT_STATUS_BAR switches the bar's icons to dark for a light background.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending onTick/onFinish callbacks from touching the views after the
        // activity is destroyed; the timer is null if no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void initViewData() {

    }

    public void showAgreementDialog() {
        SpannableString stringBuilder = new SpannableString("");

        SpanUtil.setClickSpan(stringBuilder, "", new SpanClickListener() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteHelper.startActivity(LoginActivity.this, WebActivity.class, "url", "https://h5.app.example/agreement/privacy_agreement.html", "title", "");
            }
        });

        SpanUtil.setClickSpan(stringBuilder, "", new SpanClickListener() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteHelper.startActivity(LoginActivity.this, WebActivity.class, "url", "https://h5.app.example/agreement/user_agreement.html", "title", "");
            }
        });

        SpanUtil.setColorSpan(stringBuilder,getResources().getColor(R.color.blue),"");
        SpanUtil.setColorSpan(stringBuilder,getResources().getColor(R.color.blue),"");

        DialogUtils.showDialog(mContext,
            "",
            stringBuilder,
            "",
            "",
            new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE; the dialog is dismissed on any button,
                // but only confirming ticks the box and re-submits.
                if (which == -1) {
                    binding.cbAgreement.setChecked(true);
                    binding.btnLogin.performClick();
                }
                dialog.dismiss();
            }
        });
    }

    public void startCountDown(long times) {
        binding.tvSendCode.setEnabled(false);
        binding.tvSendCode.setTextColor(getColor(R.color.text_color_hint));
        // The timer is stored in a field so onDestroy can cancel it.
        countDownTimer = new CountDownTimer(times, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished / 1000 truncates, e.g. 59400 ms gives 59, which is the
                // seconds value passed to the format.
                binding.tvSendCode.setText(String.format("", millisUntilFinished / 1000));
                // Disabling again on each tick keeps the button locked for the whole countdown.
                binding.tvSendCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                binding.tvSendCode.setText("");
                // Only the end of the countdown makes the send-code button clickable again, with
                // the accent color restored.
                binding.tvSendCode.setEnabled(true);
                binding.tvSendCode.setTextColor(getColor(R.color.text_color_accent));
            }
        };

        countDownTimer.start();
    }

    /**
     * End points of the click interceptor's closures in this package: set the listener as given.
     */
    public static final void bindLoginClick(LoginActivity owner, Button button, View.OnClickListener listener, JoinPoint joinPoint) {
        button.setOnClickListener(listener);
    }

    /**
     * Works like bindLoginClick, but takes a TextView, the type of the send-code view.
     */
    public static final void bindSmsClick(LoginActivity owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }
}
