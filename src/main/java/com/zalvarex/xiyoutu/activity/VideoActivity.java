/*
 * Reads the url and title extras when the intent arrives, and without a url the page closes. The
 * url and title go to a Jzvd player backed by JZMediaExo, and playback starts at once. Back first
 * goes to the player, which may leave full screen before the page closes. Every player is released
 * on pause, and nothing here starts playback again on resume.
 */
package com.zalvarex.xiyoutu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseActivity;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.zalvarex.common.util.JZMediaExo;
import com.zalvarex.xiyoutu.R;
import com.zalvarex.xiyoutu.databinding.ActivityVideoBinding;

/**
 * Plays one video: extra "url" (http(s) or file:///...) and optional "title". Without a url the
 * page closes.
 */
@DisableFloatings({@DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE)})
@Route(path = "/app/VideoActivity")
public class VideoActivity extends BaseActivity {

    public ActivityVideoBinding binding;
    public String url;
    public String title;

    @Override
    public int getLayoutID() {
        return R.layout.activity_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (ActivityVideoBinding) getViewDataBinding();
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Null when the extra is absent; initViewData checks it before anything is played.
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewData() {
        // Covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(url)) {
            showToast("视频地址为空");
            finish();
            return;
        }
        // A null title becomes an empty string. SCREEN_NORMAL starts the player inline rather than
        // in full screen.
        binding.jzVideo.setUp(url, title == null ? "" : title, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        binding.jzVideo.startVideo();
    }

    @Override
    public void onBackPressed() {
        // The player leaves full screen first.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops the sound as soon as the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
