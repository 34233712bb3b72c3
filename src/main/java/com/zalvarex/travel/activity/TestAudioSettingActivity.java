/*
 * Test settings screen with a single switch that shows whether Kalman filtering is on and stores
 * the new choice whenever it is toggled.
 */
package com.zalvarex.travel.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.MmkvStore;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityTestAudioSettingBinding;

import app.scenic.config.KalmanConfig;

@Route(path = "/tarvel/TestAudioSettingActivity")
public class TestAudioSettingActivity extends BaseTitleActivity {
    public TravelActivityTestAudioSettingBinding settingBinding;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_test_audio_setting;
    }

    @Override
    public void initData() {
        // The initial switch state comes from KalmanConfig.
        settingBinding.swKalman.setChecked(KalmanConfig.isKalmanEnabled());
    }

    @Override
    public void initListener() {
        super.initListener();
        settingBinding.swKalman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes the boolean under this MMKV store id and key.
                MmkvStore.getInstance().putBoolean("MMKV_KV_TEST_ID", "KV_TEST_KALMAN_ENABLE", isChecked);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("音频设置");
        settingBinding = (TravelActivityTestAudioSettingBinding) getViewDataBinding();

    }

    @Override
    public void initViewData() {

    }
}
