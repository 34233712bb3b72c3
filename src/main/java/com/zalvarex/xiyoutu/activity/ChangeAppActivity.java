/*
 * A debug screen for choosing the network environment, which it saves as an integer code in
 * SP_NET_TYPE and, for a custom host, as text in SP_NET_HOST. initViewData reads both preferences
 * back to preselect a radio button and fill the host field, and it lists session and device
 * identifiers when a user is logged in. Saving writes the preferences, clears NetworkClient's
 * cache and finishes all activities. Other buttons copy the info text, delete all MP data through
 * the router service, or open the location and audio test screens.
 */
package com.zalvarex.xiyoutu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.common.OaidHelper;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.DeviceIdUtil;
import com.base.library.util.SharedPrefsHelper;
import com.base.library.util.StringUtils;
import com.zalvarex.common.routeService.IUserService;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.travel.activity.TestAudioSettingActivity;
import com.zalvarex.travel.activity.TestLocationActivity;
import com.zalvarex.xiyoutu.R;
import com.zalvarex.xiyoutu.databinding.ActivityChangeAppBinding;

import net.ellazo.NetworkClient;

/**
 * 调试阶段的工具页
 */
@Route(path = "/app/AppChangeActivity")
public class ChangeAppActivity extends BaseTitleActivity {

    /**
     * Assigned in initView and null before it, so initListener and initViewData must run after
     * initView.
     */
    public ActivityChangeAppBinding binding;

    @Override
    public int getLayoutID() {
        return R.layout.activity_change_app;
    }

    @Override
    public void initData() {
        setTitle("环境配置");
    }

    private void onAudioSettingClick(View view) {
        RouteHelper.startActivity(mContext, TestAudioSettingActivity.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Maps the checked radio button to the code that initViewData reads back: release 0,
        // pre-release 1, test 2, custom 3. The custom case also stores the host, and it returns
        // early with a toast when the host is empty, so nothing is saved or finished. If no button
        // is checked, nothing is written, but the cache is still cleared and the activities still
        // finish.
        binding.btnSave.setOnClickListener(view -> {
            int checkedID = binding.rgNetType.getCheckedRadioButtonId();
            if (checkedID == R.id.rbtnCustom) {
                String ip = binding.etHost.getText().toString();
                if (TextUtils.isEmpty(ip)) {
                    showToast("请输入自定义IP");
                    return;
                }
                // The two apply() calls are separate asynchronous writes, not one atomic commit.
                SharedPrefsHelper.getInstance().putInt("SP_NET_TYPE", 3).apply();
                SharedPrefsHelper.getInstance().putString("SP_NET_HOST", ip).apply();
            } else if (checkedID == R.id.rbtnRelease) {
                SharedPrefsHelper.getInstance().putInt("SP_NET_TYPE", 0).apply();
            } else if (checkedID == R.id.rbtnPreRelease) {
                SharedPrefsHelper.getInstance().putInt("SP_NET_TYPE", 1).apply();
            } else if (checkedID == R.id.rbtnTest) {
                SharedPrefsHelper.getInstance().putInt("SP_NET_TYPE", 2).apply();
            }
            // Clearing NetworkClient's cache and finishing every activity stops the UI from
            // carrying on with the old environment; the toast asks the user to quit the app
            // themselves.
            showToast("保存成功,请手动退出程序");
            NetworkClient.clearCache();
            mMainApplication.FinishAllActivity();

        });
        // Copies the whole diagnostics text built in initViewData, which is empty when no user is
        // logged in.
        binding.tvCopy.setOnClickListener(view -> {
            StringUtils.copyToClipboard(view.getContext(), binding.tvInfo.getText().toString());
            showToast("已将数据复制到粘贴版");
        });
        binding.btnDeleteMp.setOnClickListener(this::onDeleteClick);

        binding.btnTestLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteHelper.startActivity(mContext, TestLocationActivity.class);
            }
        });

        binding.btnAudioSetting.setOnClickListener(this::onAudioSettingClick);
    }

    private void onDeleteClick(View view) {
        showLoadingDialog();
        // The loading dialog is hidden in the callback whatever the outcome. Success is only a
        // result code equal to ServiceRouter.navigationCount; any other code shows the failure
        // toast.
        ServiceRouter.getInstance().getUnimpService().deleteAllMP(mContext, new ServiceRouter.ResultCallback() {
            @Override
            public void callback(int resultCode, String action, Bundle data) {
                hideDialog();
                if (resultCode == ServiceRouter.navigationCount) {
                    showToast("删除成功");
                } else showToast("删除失败");
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (ActivityChangeAppBinding) getViewDataBinding();
    }

    @Override
    public void initViewData() {
        // This reverses the save handler's mapping. A missing type defaults to 0 and checks the
        // release button, and a value outside 0–3 changes no button. The host is restored only
        // when one was saved, since the default is null.
        String ip = SharedPrefsHelper.getInstance().getString("SP_NET_HOST", null);
        int type = SharedPrefsHelper.getInstance().getInt("SP_NET_TYPE", 0);
        switch (type) {
            case 3:
                binding.rbtnCustom.setChecked(true);
                break;
            case 2:
                binding.rbtnTest.setChecked(true);
                break;
            case 1:
                binding.rbtnPreRelease.setChecked(true);
                break;
            case 0:
                binding.rbtnRelease.setChecked(true);
        }
        if (ip != null) binding.etHost.setText(ip);
        StringBuffer stringBuffer = new StringBuffer();

        // Lines are added only for a logged-in user, otherwise tvInfo is set to empty text. Each
        // line starts with "\n", so a non-empty text opens with a blank line.
        if (ServiceRouter.getInstance().getUserService().isLogin()) {
            //app数据
            IUserService user = ServiceRouter.getInstance().getUserService();
            stringBuffer.append("\nToken：" + ServiceHelper.getUserToken2());
            stringBuffer.append("\nImToken：" + user.getUserImToken());
            stringBuffer.append("\nuserId：" + ServiceHelper.getUserId2());
            stringBuffer.append("\nRegistrationID：" + JPushInterface.getRegistrationID(mContext));
            stringBuffer.append("\nVersionCode：" + MainApplication.version);
            stringBuffer.append("\nVersionName：" + MainApplication.versionName);
            stringBuffer.append("\napiVersion：107");
            stringBuffer.append("\nAndroidId：" + DeviceIdUtil.getAndroidId());
            stringBuffer.append("\nOAID:" + OaidHelper.getInstance().getOaid());
        }
        binding.tvInfo.setText(stringBuffer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
