/*
 * Shows a full-screen image popup after a short delay, and a tap on the image can follow a link.
 * The static startActivity puts the image and link into a Bundle and, 500 ms later, starts this
 * activity from whichever activity the application reports as last. initIntent reads them back,
 * and initViewData loads the image with Glide and plays a 300 ms fade-and-grow entrance. The close
 * button, the image and the back key all go through dismissWithAnimation, which reverses that
 * animation and finishes only when it stops. onCreate makes the window draw under a transparent
 * status bar.
 */
package com.zalvarex.user.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.util.LogUtils;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.bumptech.glide.Glide;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.user.R;
import com.zalvarex.user.databinding.UserActivityDialogLoginSuccessBinding;
import com.zalvarex.user.viewmodel.VipVM;

@Route(path = "/user/ButVipDialogActivity")
@DisableFloatings(
        {
                @DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE),
                @DisableFloating(name = "floating_gpt", type = DisableFloatingType.DISABLE),
                @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE)
        }
)
public class LoginSuccessDialogActivity extends BaseActivity {
    public UserActivityDialogLoginSuccessBinding binding;
    public VipVM vipViewModel = null;
    // Set once the exit animation starts and never cleared, so repeated close taps or back presses
    // cannot start a second exit animation.
    public boolean dismissing = false;

    // Filled from the "img" and "url" extras in initIntent; either may be null when its extra is
    // absent, which initViewData and onClick check.
    public String imageUrl;
    public String linkUrl;

    // Nothing is launched when img is empty, even if url is set; url is only added when non-empty,
    // so linkUrl stays null otherwise.
    public static void startActivity(String img, String url) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(url)) {
            bundle.putString("url", url);
        }
        if (!TextUtils.isEmpty(img)) {
            bundle.putString("img", img);
            // When the 500 ms run out, the activity the application reports as last at that moment
            // is used to start the dialog, not the caller; if there is none, the launch is
            // dropped.
            new CountDownTimer(500, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtils.error("CountDownTimer--onTick");
                }
                @Override
                public void onFinish() {
                    LogUtils.error("CountDownTimer--onFinish");
                    Activity activity = MainApplication.mainApplication.getLastActivity();
                    if (activity != null) {
                        RouteHelper.startActivityWithExtras(activity, LoginSuccessDialogActivity.class, bundle);
                    }
                }
            }.start();
        }
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        imageUrl = intent.getStringExtra("img");
        linkUrl = intent.getStringExtra("url");
    }

    @Override
    public void initData() {
        vipViewModel = getViewModel(VipVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initView(Bundle bundle) {
        binding = (UserActivityDialogLoginSuccessBinding) getViewDataBinding();
    }

    @Override
    public void initViewData() {
        // With no image there is nothing to show, so the activity closes at once without
        // animation.
        if (imageUrl != null) {
            Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .into(binding.dialogImage);

            // Background alpha and both dialog scales run together from 0 to 1 over 300 ms, so the
            // dialog grows while the backdrop fades in.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(ObjectAnimator.ofFloat(binding.backgroundView, "alpha", 0, 1))
                    .with(ObjectAnimator.ofFloat(binding.dialogLayout, "ScaleX", 0, 1))
                    .with(ObjectAnimator.ofFloat(binding.dialogLayout, "ScaleY", 0, 1));
            animatorSet.setDuration(300).start();
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.user_activity_dialog_login_success;
    }

    public void onClick(View view) {
        // Clicks from other views are ignored; a tap on the image routes to linkUrl when present
        // and then closes the dialog either way.
        if (view.getId() == R.id.ivClose) {
            dismissWithAnimation();
        } else if (view.getId() == R.id.ivDialog) {
            if (linkUrl != null) {
                ServiceHelper.routeTo(this, linkUrl, null);
            }
            dismissWithAnimation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置透明状态栏,内容延伸至状态栏下方,状态栏使用深色图标
        Window window = getWindow();
        // Translucent status is cleared and system bar backgrounds enabled so setStatusBarColor
        // takes effect; LAYOUT_FULLSCREEN lets content draw under the transparent bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void dismissWithAnimation() {
        if (dismissing) {
            return;
        }
        dismissing = true;

        // Mirrors the entrance, running from 1 to 0 over the same 300 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.backgroundView, "alpha", 1, 0))
                .with(ObjectAnimator.ofFloat(binding.dialogLayout, "ScaleX", 1, 0))
                .with(ObjectAnimator.ofFloat(binding.dialogLayout, "ScaleY", 1, 0));
        animatorSet.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Finishing on both end and cancel closes the activity even if the animation is
                // interrupted; the pending transition replaces the default exit animation.
                finish();
                overridePendingTransition(R.anim.user_vip_dialog_in, R.anim.user_vip_dialog_out);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                finish();
                overridePendingTransition(R.anim.user_vip_dialog_in, R.anim.user_vip_dialog_out);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so the default immediate finish cannot skip the exit
        // animation; other keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissWithAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
