/*
 * Runs an invitation-code screen that sends the typed code together with the device location to
 * the view model and closes once the server accepts it. A submit first needs a location from
 * InvitationCodeVM. When there is none, it asks for location permission, has the view model fetch
 * a location, and then re-clicks the send button so submitCode runs again. The view model's
 * locationData LiveData links these steps. The loading dialog opened in submitCode is closed on
 * every branch that stops waiting: refusal, location failure or the server reply.
 */
package com.zalvarex.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;

import com.base.library.R;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.PermissionHelper;
import com.zalvarex.common.bean.LocationBean;
import com.zalvarex.user.databinding.UserActivityInvitationCodeBinding;
import com.zalvarex.user.viewmodel.InvitationCodeVM;

import span.SpanUtil;

import app.ui.DialogUtils;
import org.aspectj.lang.JoinPoint;
import android.widget.ImageView;
import android.widget.Button;

/**
 * 输入邀请码界面
 */
public class InvitationCodeActivity extends BaseTitleActivity {

    public InvitationCodeVM viewModel;

    public UserActivityInvitationCodeBinding binding;


    @Override
    public void initData() {

        // Must run before initListener, which observes viewModel.locationData and would otherwise
        // hit a null view model.
        viewModel = getViewModel(InvitationCodeVM.class);
    }

    // use aop, OnClickInterceptor
    private void clearInput(View v) {
        binding.etCode.setText("");
    }

    // use aop, OnClickInterceptor
    private void submitCode(View v) {
        // initListener keeps the send button disabled below two characters, so this branch only
        // catches an empty field reached another way, such as the performClick after a location
        // arrives.
        if (binding.etCode.getText().length() == 0) {

            showToast("");

            return;

        }
        // The dialog is shown before the location check, so it stays up during the permission
        // prompt; requestLocationPermission and the locationData observer are what hide it on
        // those paths.
        showLoadingDialog();
        LocationBean location = viewModel.getCurrentLocation();
        if (location == null) {
            requestLocationPermission();
            return;
        }

        // Each submit subscribes a new observer to the LiveData returned for this call, tied to
        // this activity's lifecycle.
        viewModel.fetchChannelInfo(binding.etCode.getText().toString(), location).observe(this,
            resultData -> {
            hideDialog();
            if (resultData.isSuccess()) {
                // The data is unboxed to a primitive boolean; only true counts as acceptance. A
                // failed result or a false value falls through to showing the server's message.
                boolean b = (boolean) resultData.getData();
                if (b) {
                    showToast("");

                    finish();

                    return;
                }
            }
            showToast(resultData.getMessage());

        });

    }

    @SuppressLint("CheckResult")
    public void requestLocationPermission() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        // The start time lets the denial branch tell an instant refusal from one the user made in
        // a visible prompt.
        long beginTime = System.currentTimeMillis();
        permissionHelper.requestWithExplain(this,
            "",
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION

        ).subscribe((Boolean granted) -> {
            // Granting only starts a location request; the result comes back through
            // viewModel.locationData, which re-triggers the submit.
            if (granted) {
                // 通知定位
                viewModel.requestLocation();
            } else {
                // 权限请求被拒绝
                if (System.currentTimeMillis() - beginTime < 500) {
                    hideDialog();
                    showLocationDialog(mContext);
                } else {
                    // 没有勾选`不再显示`
                    hideDialog();
                }
            }
        });
    }

    public void showLocationDialog(Activity activity) {

        SpannableString contentStr = new SpannableString("为校正您的定位以实时播报对应景点讲解，请打开授权并设置为【始终允许定位权限】");
        SpanUtil.setColorSpan(contentStr,activity.getResources().getColor(R.color.mainColor),"");
        DialogUtils.showDialog(activity,
            "",
            contentStr,
            "",
            "",
            (dialog,which)->{
            // -1 is DialogInterface.BUTTON_POSITIVE; any other button just lets the dialog close
            // without opening settings.
            if (which == -1) {
                // The package URI makes ACTION_APPLICATION_DETAILS_SETTINGS open this app's own
                // details page, where location permission can be changed.
                Uri packageURI = Uri.parse("package:" + MainApplication.getApplicationId());
                Intent intent =
                    new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.btnSend.setOnClickListener(this::submitCode);

        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables sending only at two or more characters: "A" leaves the button disabled,
                // "AB" enables it.
                if (binding.etCode.getText().length() > 1) {
                    binding.btnSend.setEnabled(true);
                } else {
                    binding.btnSend.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.ivClose.setOnClickListener(this::clearInput);

        viewModel.locationData.observe(this, (loc) -> {
            if (loc == null) {
                hideDialog();
                showToast("获取位置信息失败,请检测定位功能是否打开");
            } else {
                // Clicking again re-enters submitCode, which now gets the location from the view
                // model and goes on to fetchChannelInfo.
                binding.btnSend.performClick();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The binding must be set here before initListener and initViewData, since both use
        // binding's views.
        binding = (UserActivityInvitationCodeBinding) getViewDataBinding();
        setTitle("");
    }

    @Override
    public void initViewData() {
        // The hint is shown through the layout's data binding variable rather than set on a view
        // directly.
        SpannableString stringBuilder = new SpannableString("提示：请注意填写时需是大写字母，字母之间不要留空格。");
        SpanUtil.setColorSpan(stringBuilder,getColor(R.color.red),"");
        SpanUtil.setColorSpan(stringBuilder,getColor(R.color.red),"");
        binding.setText(stringBuilder);
    }

    @Override
    public int getLayoutID() {
        return com.zalvarex.user.R.layout.user_activity_invitation_code;
    }

    /**
     * End points of the click interceptor's closures in this package: set the listener as given.
     */
    public static final void bindButtonClick(InvitationCodeActivity owner, Button button, View.OnClickListener listener, JoinPoint joinPoint) {
        // owner and joinPoint are accepted to match the interceptor's call shape; only the
        // listener is installed on the button.
        button.setOnClickListener(listener);
    }

    public static final void bindImageClick(InvitationCodeActivity owner, ImageView imageView, View.OnClickListener listener, JoinPoint joinPoint) {
        imageView.setOnClickListener(listener);
    }
}
