/*
 * Shows one video in a player that fades in on open and fades out before the screen closes. The
 * url comes from the intent. When only a key is given, playVideo asks TravelVideoVM for it by key
 * and type, and onVideoUrlLoaded feeds the result back into playVideo. The player is resized
 * whenever the video size is reported, and the close button hides in fullscreen. The close button
 * and the back key both go through exitWithAnimation. Leaving the screen releases all players on
 * pause and clears the saved position for the url on destroy.
 */
package com.zalvarex.travel.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.media3.common.util.UnstableApi;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.base.library.base.BaseActivity;
import com.base.library.http.model.IResultData;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.bumptech.glide.Glide;
import com.zalvarex.common.util.JZMediaExo;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityVideoBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.widget.TravelVideoVM;

import app.ui.DensityUtil;

import java.util.Map;

@DisableFloatings({
        @DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE)
})
@UnstableApi
public class TravelVideoActivity extends BaseActivity {
    // Assigned in initView; initData, initListener and the playback methods all dereference it, so
    // they depend on initView having run first.
    public TravelActivityVideoBinding binding;
    public TravelVideoVM viewModel;

    // Url to play: read from the intent, possibly null or empty, and replaced by onVideoUrlLoaded
    // when it has to be resolved from the key.
    public String videoUrl;

    // Sent with type to fetchVideoInfo, and also used as the entry name read from the returned
    // map.
    public String key;
    public String title;
    public String type;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_video;
    }

    @Override
    public void initData() {
        viewModel = getViewModel(TravelVideoVM.class);

        // setUp here may receive a null url; playVideo calls setUp again once a url is known.
        binding.videoPlayer.setMediaInterface(JZMediaExo.class);
        binding.videoPlayer.setUp(videoUrl, title == null ? "" : title);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);

        videoUrl = intent.getStringExtra("url");
        key = intent.getStringExtra("key");
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.videoPlayer.setOnFullscreenListener(isFullscreen ->
                binding.closeImage.setVisibility(isFullscreen ? View.GONE : View.VISIBLE));
        // Fit the player to the screen width minus margins, keeping the video's aspect ratio
        binding.videoPlayer.setOnVideoSizeChangeListener((videoWidth, videoHeight) -> {
            // For a 1080 px wide screen at density 3, 32 dp is 96 px, so maxWidth is 984. A
            // 1920x1080 video then gives a = 0.5125 and a height of 553 px after truncation.
            float maxWidth = DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 32.0F);
            int actualWidth = (int) maxWidth;
            float a = maxWidth / videoWidth;
            int actualHeight = (int) (videoHeight * a);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(actualWidth, actualHeight);
            params.gravity = Gravity.CENTER;
            binding.videoPlayer.setLayoutParams(params);
        });

        binding.closeImage.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                exitWithAnimation();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (TravelActivityVideoBinding) getViewDataBinding();
    }

    @Override
    public void initViewData() {
        playVideo();
        // Fades the whole layout from transparent to opaque over 500 ms, the reverse of the fade
        // in exitWithAnimation.
        ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0, 1).setDuration(500).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Lets the layout draw behind a transparent status bar with dark status-bar icons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        if (!TextUtils.isEmpty(videoUrl)) {
            // Removes the player's stored playback position for this url, so a later open starts
            // from the beginning.
            JZUtils.clearSavedProgress(mContext, videoUrl);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // backPress returns true when the player consumed the key, for example by leaving
            // fullscreen; otherwise the screen closes with its fade. Either way the back key is
            // consumed here.
            if (Jzvd.backPress()) {
                return true;
            } else {
                exitWithAnimation();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every player as soon as the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    // Set by the first exitWithAnimation call and never reset, so a second close request cannot
    // start another fade or finish twice.
    public boolean exiting = false;

    public void exitWithAnimation() {
        if (exiting) {
            return;
        }
        exiting = true;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 1, 0).setDuration(500);
        objectAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Finishing waits for the fade to end, and the pending transition replaces the
                // default window animation.
                finish();
                overridePendingTransition(R.anim.travel_video_dialog_in, R.anim.travel_video_dialog_out);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled fade still closes the screen the same way.
                finish();
                overridePendingTransition(R.anim.travel_video_dialog_in, R.anim.travel_video_dialog_out);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    public final void onVideoUrlLoaded(IResultData resultData) {
        // The response data is treated as a Map. A failed request, or a missing or empty entry
        // under key, shows a toast and closes the screen.
        if (!resultData.isSuccess() || TextUtils.isEmpty((CharSequence) ((Map) resultData.getData()).get(key))) {
            showToast("获取视频失败");
            finish();
            return;
        }
        videoUrl = (String) ((Map) resultData.getData()).get(key);
        // With videoUrl now set, playVideo skips the fetch and starts playback.
        playVideo();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    public void playVideo() {
        // Neither a url to play nor a key to resolve one from, so there is nothing to show.
        if (TextUtils.isEmpty(videoUrl) && TextUtils.isEmpty(key)) {
            finish();
            return;
        }
        // No url passed in: resolve it from the key first
        if (TextUtils.isEmpty(videoUrl)) {
            fetchVideoUrl();
            return;
        }
        // Calls AudioControllerUtil.stop before the video starts. It then loads the url itself
        // into the poster image with Glide, sets up the player and starts it.
        AudioControllerUtil.stop(mContext);
        Glide.with(mContext).load(videoUrl).into(binding.videoPlayer.posterImageView);
        binding.videoPlayer.setUp(videoUrl, title == null ? "" : title);
        binding.videoPlayer.startVideoAfterPreloading();
    }

    public void fetchVideoUrl() {
        // The LiveData is observed with this activity as owner, so the result is delivered only
        // while the activity is at least started.
        viewModel.fetchVideoInfo(key, type).observe(this, this::onVideoUrlLoaded);
    }
}
