/*
 * Shows a full-screen membership purchase prompt opened by route path. initIntent copies the
 * intent extras into VipVM fields, and initViewData stops any playing audio, picks the artwork,
 * shows or hides the share button and plays a 300 ms fade-and-scale entry. Taps on close, the
 * artwork or share, and the back key all end in animateDismiss, which plays the reverse animation
 * once and finishes the activity when it ends.
 */
package com.zalvarex.user.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseActivity;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.zalvarex.common.routeService.ITravelService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.StatisticsUtil;
import com.zalvarex.user.R;
import com.zalvarex.user.databinding.UserActivityDialogVipBuyV1Binding;
import com.zalvarex.user.viewmodel.VipVM;

import app.tour.TourEvent;

/**
 * <p>Description: 会员购买弹窗</p>
 */
@DisableFloatings({@DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE)
        , @DisableFloating(name = "floating_gpt", type = DisableFloatingType.DISABLE)
        , @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE)})
@Route(path = "/user/ButVipDialogActivity")
public class ButVipDialogActivity extends BaseActivity {

    public UserActivityDialogVipBuyV1Binding binding;
    // Stays null until initView calls getViewModel; initIntent writes to it, so it needs initView
    // to have already run.
    public VipVM viewModel = null;

    @Override
    public int getLayoutID() {
        return R.layout.user_activity_dialog_vip_buy_v1;
    }


    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Extra keys differ from the field names: scenicId feeds presentMemberId, scenicTag feeds
        // memberCode, isShareScenic feeds vipActive and dialogImage feeds vipLevel; absent extras
        // leave null strings, false and 0.
        viewModel.presentMemberId = intent.getStringExtra("scenicId");
        viewModel.memberCode = intent.getStringExtra("scenicTag");
        viewModel.vipActive = intent.getBooleanExtra("isShareScenic", false);
        viewModel.vipLevel = intent.getIntExtra("dialogImage", 0);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {

    }

    // Set by the first animateDismiss call and never cleared, so later taps or back presses during
    // the exit animation do nothing.
    public boolean isDismissing = false;

    @Override
    public void initView(Bundle bundle) {
        binding = (UserActivityDialogVipBuyV1Binding) getViewDataBinding();
        viewModel = getViewModel(VipVM.class);
    }

    @Override
    public void initViewData() {
        ITravelService travelService = ServiceRouter.getInstance().getTravelService();
        if(travelService != null) {
            travelService.stopAudio(this);
        }

        // A vipLevel of 0 means no image was passed, so a built-in one is chosen: with scenic id
        // "12" and tag "museum" the v1 image is used, while tag "park" or an empty id gives the
        // default. Any other value is used directly as a drawable resource id.
        if (viewModel.vipLevel == 0) {
            if (!TextUtils.isEmpty(viewModel.presentMemberId) && !TextUtils.isEmpty(viewModel.memberCode) && "museum".equals(viewModel.memberCode)) {
                binding.dialogImage.setImageResource(R.mipmap.user_image_vip_dialog_v1);
            } else {
                binding.dialogImage.setImageResource(R.mipmap.user_image_vip_dialog);
            }
        } else {
            binding.dialogImage.setImageResource(viewModel.vipLevel);
        }
        binding.shareImage.setVisibility(viewModel.vipActive ? View.VISIBLE : View.GONE);

        // 播放弹窗进入动画
        AnimatorSet animatorSet = new AnimatorSet();
        // Background alpha goes from 0 to 1 while the dialog layout scales from 0 to 1 on both
        // axes, all three running together.
        animatorSet.play(ObjectAnimator.ofFloat(binding.backgroundView, "alpha", 0f, 1.0f))
                .with(ObjectAnimator.ofFloat(binding.dialogLayout, "ScaleX", 0f, 1f))
                .with(ObjectAnimator.ofFloat(binding.dialogLayout, "ScaleY", 0f, 1f));
        animatorSet.setDuration(300).start();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ivClose) {
            animateDismiss();
            StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_VIP_DIALOG_CLOSE);
        } else if (view.getId() == R.id.ivDialog) {
            // With a scenic id, both id and tag go to the purchase page; without one, both are
            // passed as null, even if a tag was given.
            if (!TextUtils.isEmpty(viewModel.presentMemberId)) {
                ServiceRouter.getInstance().getVipService().jumpVipBuy(mContext, viewModel.presentMemberId, viewModel.memberCode);
            } else {
                ServiceRouter.getInstance().getVipService().jumpVipBuy(mContext, null, null);
            }
            StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_VIP_DIALOG_UNLOCK);
            animateDismiss();
        } else if (view.getId() == R.id.ivShare) {
            //跳转自定义路由逻辑
            Bundle bundle = new Bundle();
            bundle.putString("scenicId", viewModel.presentMemberId);
            bundle.putString("scenicTag", viewModel.memberCode);
            // The share screen gets the same scenicId and scenicTag keys this screen read from its
            // own intent.
            RouteHelper.navigate(mContext, "/tarvel/ScenicShareDialogActivity", bundle);
            animateDismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Same status bar setup as the about screen: clear translucency, enable bar backgrounds,
        // transparent colour, and layout under the bar with dark icons.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void animateDismiss() {
        if (isDismissing) {
            return;
        }
        isDismissing = true;
        // 播放弹窗离开动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.backgroundView, "alpha", 1.0f, 0f))
                .with(ObjectAnimator.ofFloat(binding.dialogLayout, "ScaleX", 1f, 0f))
                .with(ObjectAnimator.ofFloat(binding.dialogLayout, "ScaleY", 1f, 0f));
        animatorSet.setDuration(300);

        // Both end and cancel finish the activity, so the screen still closes if the animation is
        // cancelled.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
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
        // Back is consumed so the default handling doesn't close the screen before the exit
        // animation; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            animateDismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
