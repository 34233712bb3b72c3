package com.zalvarex.xiyoutu.activity;

import android.os.Bundle;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.util.SharedPrefsHelper;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.xiyoutu.R;
import com.zalvarex.xiyoutu.XiyoutuApplication;
import com.zalvarex.xiyoutu.databinding.ActivityStartBinding;
import com.zalvarex.xiyoutu.viewModel.StartVM;

import app.common.SdkController;

/**
 * Launcher page. The user accepts the privacy policy once (SdkController); then the SDKs that need
 * consent are started and the app goes on to the first-run guide pages, or to the main tabs when
 * they were already seen. Declining closes the app.
 */
public class StartActivity extends BaseActivity {

    public ActivityStartBinding binding;
    public StartVM viewModel;

    @Override
    public int getLayoutID() {
        return R.layout.activity_start;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (ActivityStartBinding) getViewDataBinding();
    }

    @Override
    public void initData() {
        viewModel = getViewModel(StartVM.class);
        viewModel.readyLiveData.observe(this, ready -> {
            if (Boolean.TRUE.equals(ready)) {
                openNextPage();
            }
        });
    }

    @Override
    public void initViewData() {
        binding.tvVersion.setText("V" + MainApplication.versionName);
        viewModel.checkAndStart(this, new SdkController.PrivacyCallback() {
            @Override
            public void onAgree() {
                ((XiyoutuApplication) getApplication()).onPrivacyAgreed();
                viewModel.waitForReady();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
    }

    public void openNextPage() {
        if (isFinishing()) {
            return;
        }
        if (SharedPrefsHelper.getInstance().getBoolean(NavigationPageActivity.SP_NAVIGATION_PAGE_SHOWN, false)) {
            RouteHelper.startActivity(this, MainActivity.class);
        } else {
            RouteHelper.startActivity(this, NavigationPageActivity.class);
        }
        finish();
    }
}
