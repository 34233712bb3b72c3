/*
 * Shows the privacy settings screen, where each text row opens another screen and one row flips
 * the third-party ads switch. Rows open either an in-app web page through WebActivity with a "url"
 * extra or a native account-cancellation or permission screen. The switch state lives in MmkvStore
 * under "SP_ThirdAds_SWITCH". initViewData reads it with a default of true, and
 * toggleThirdAdsSwitch writes the new value before updating the switch, so the stored flag and the
 * view stay in step. The static aspectSetClickListener methods each set the given listener on the
 * given TextView.
 */
package com.zalvarex.user.activity;

import android.os.Bundle;
import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.base.library.util.MmkvStore;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.user.R;
import com.zalvarex.user.databinding.UserActivityPrivacySettingBinding;

import h5.H5Config;
import org.aspectj.lang.JoinPoint;
import android.widget.TextView;

/**
 * 隐私设置页，第三方广告开关默认开启
 */
public class PrivacySettingActivity extends BaseTitleActivity {

    /**
     * Assigned in initView from the base class binding, and read by initViewData and initListener,
     * so both rely on initView having run first.
     */
    public UserActivityPrivacySettingBinding binding;


    @Override
    public int getLayoutID() {
        return R.layout.user_activity_privacy_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (UserActivityPrivacySettingBinding) getViewDataBinding();
        setTitle("隐私设置");
    }


    @Override
    public void initData() {

    }

    @Override
    public void initViewData() {


        // A missing key reads as true, so a user who never touched the switch sees it on.
        boolean check = MmkvStore.getInstance().getBoolean("SP_ThirdAds_SWITCH",true);
        binding.switchThirdAds.setChecked(check);

    }

    @Override
    public void initListener() {
        super.initListener();

        //隐私协议
        binding.tvPrivacyAgreement.setOnClickListener(this::openPrivacyAgreement);

        //账号注销
        binding.tvCancelAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteHelper.startActivity(mContext, CancellationAccountActivity.class);
            }
        });

        //系统权限
        binding.tvPermissionManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteHelper.startActivity(mContext, PermissionManagerActivity.class);
            }
        });

        //toggle
        binding.tvThirdAdsSwitch.setOnClickListener(this::toggleThirdAdsSwitch);

        //个人信息收集清单
        binding.tvPersonalInfoList.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                new H5Config();
                // Passes only the "url" extra, unlike openPrivacyAgreement, which also passes a
                // "title". The handler runs through onPreventDoubleClick rather than onClick.
                RouteHelper.startActivity(mContext,WebActivity.class
                        ,"url","https://h5.tourapp.example/agreement/app_personal_info_list.html"
                );
            }
        });

        //第三方SDK清单
        binding.tvThirdSdkList.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                new H5Config();
                RouteHelper.startActivity(mContext,WebActivity.class
                        ,"url","https://h5.tourapp.example/agreement/app_third_sdk_list.html"
                );
            }
        });
    }

    private void openPrivacyAgreement(View v) {
        // Uses this rather than mContext as the context, and adds a "title" extra alongside the
        // "url".
        RouteHelper.startActivity(this, WebActivity.class
                , "url", "https://h5.tourapp.example/agreement/app_privacy%20_agreement.html"
                , "title", "隐私协议");
    }

    private void toggleThirdAdsSwitch(View v) {
        // Branches on the switch's current checked state, not on the stored value, writes the
        // inverse to MmkvStore, then sets the switch to match. For example, checked true stores
        // false and unchecks it. The click is bound to the tvThirdAdsSwitch row.
        if (binding.switchThirdAds.isChecked()) {
            MmkvStore.getInstance().putBoolean("SP_ThirdAds_SWITCH", false);
            binding.switchThirdAds.setChecked(false);
        } else {
            MmkvStore.getInstance().putBoolean("SP_ThirdAds_SWITCH", true);
            binding.switchThirdAds.setChecked(true);
        }
    }

    /**
     * End points of the click interceptor's closures in this package: set the listener as given.
     */
    public static final void aspectSetClickListener1(PrivacySettingActivity owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }

    /**
     * Variants 2 to 6 have the same body as variant 1, so which one is called makes no difference
     * to the result.
     */
    public static final void aspectSetClickListener2(PrivacySettingActivity owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }

    public static final void aspectSetClickListener3(PrivacySettingActivity owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }

    public static final void aspectSetClickListener4(PrivacySettingActivity owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }

    public static final void aspectSetClickListener5(PrivacySettingActivity owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }

    public static final void aspectSetClickListener6(PrivacySettingActivity owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }
}
