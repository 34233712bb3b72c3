/*
 * Shows a slide-up prompt asking the user to allow background running, with a highlighted message,
 * a demo GIF, a settings button, a tutorial button and a close icon. onCreateView inflates the
 * binding and setupViews wires the clicks, registers a result launcher, fills the views and plays
 * the enter animation. The settings button opens the system settings through the launcher. When
 * the user comes back and BgPermissionUtil reports the permission granted, the dialog dismisses
 * itself. dismiss is overridden so every close first saves the checkbox choice to MMKV, then
 * slides the panel out before the fragment is removed.
 */
package com.zalvarex.travel.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.library.R;
import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.MmkvStore;
import com.base.library.widget.ManufacturerUtil;
import com.bumptech.glide.Glide;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.databinding.TravelDialogOpenBgPermissionsBinding;
import com.zalvarex.travel.util.BgPermissionUtil;

import span.SpanUtil;

import app.scenic.config.WebUrls;

import app.ui.DensityUtil;

import app.ui.ToastUtils;

public class OpenBgPermissionsDialog extends BaseDialogFragment {
    /**
     * Assigned in onCreateView before setupViews runs, because every later step, including
     * dismissWithAnimation, reads its views.
     */
    public TravelDialogOpenBgPermissionsBinding binding;
    /**
     * Registered in setupClickListeners and used by openSettings. Its callback runs each time the
     * user returns from settings.
     */
    public ActivityResultLauncher settingsLauncher;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view from super is discarded; the dialog's view comes from the binding only.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = TravelDialogOpenBgPermissionsBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    public void setupViews() {
        setupClickListeners();
        SpannableString spannableString = new SpannableString("为保证自动播和路线导航功能熄屏后正常使用，请手动打开后台运行权限\n设置路径:\n设置-电池(电量管理)-应用管理-西游兔-后台运行选择为允许");
        // The two phrases passed to SpanUtil are drawn in mainColor; the rest of the message keeps
        // the default text color.
        SpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.mainColor), "熄屏后正常使用");
        SpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.mainColor), "手动打开后台运行权限");
        binding.messageText.setText(spannableString);
        Glide.with(getActivity()).load("file:///android_asset/image/image_bg_Permissions_demonstrate.gif").into(binding.secondImage);
        // The checkbox stays hidden unless the caller passed isShowHideTips=true and one of the
        // two ManufacturerUtil checks matches. A missing arguments bundle counts as false.
        boolean isShowHideTips=false;
        if(getArguments()!=null){
            isShowHideTips = getArguments().getBoolean("isShowHideTips",false);
        }
        if((ManufacturerUtil.isHuawei() || ManufacturerUtil.isHonor()) && isShowHideTips){
            binding.checkBox.setVisibility(View.VISIBLE);
        }

        // The container slides from y = screen height up to 0 while the divider fades from alpha 0
        // to 1. Both run together over 250 ms.
        AnimatorSet enterAnimator = new AnimatorSet();
        enterAnimator.play(ObjectAnimator.ofFloat(binding.containerLayout, "y", DensityUtil.getScreenHeight(getActivity()), 0))
                .with(ObjectAnimator.ofFloat(binding.dividerView, "alpha", 0, 1));
        enterAnimator.setDuration(250);
        enterAnimator.start();
    }

    public void setupClickListeners() {
        binding.secondButton.setOnClickListener(this::openSettings);
        binding.firstImage.setOnClickListener(this::onCloseClick);
        binding.firstButton.setOnClickListener(this::openTutorial);
        settingsLauncher = RouteHelper.registerForFragment(this, result -> {
            // If the permission is still off, the dialog stays open so the user can try again. If
            // it is on, dismiss plays the exit animation.
            if (BgPermissionUtil.isBgPermissionGranted(getContext())) {
                dismiss();
            }
        });
    }

    private void openSettings(View v) {
        Intent settingsIntent = BgPermissionUtil.getSettingsIntent(getContext());
        // A null intent and a launch that throws both end in the same toast, which asks the user
        // to open settings by hand.
        if (settingsIntent != null) {
            try {
                RouteHelper.launchWithArgs(settingsLauncher, settingsIntent);
            } catch (Exception e) {
                ToastUtils.showToastOnTopActivity("打开设置失败,请自行前往设置打开");
            }
        } else {
            ToastUtils.showToastOnTopActivity("打开设置失败,请自行前往设置打开");
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void openTutorial(View v) {
        // Opens WebActivity, passing the tutorial URL and page title as the url and title extras.
        RouteHelper.startActivity(getActivity(), WebActivity.class,
                "url", WebUrls.openPermissionsUrl(),
                "title", "后台运行权限获取教程");

    }

    @Override
    public void dismiss() {
        // Every close path, the close icon and the granted callback alike, goes through the exit
        // animation rather than closing at once.
        dismissWithAnimation();
    }

    public void dismissWithAnimation() {

        // The checked state is saved under this key before the animation starts; nothing here ever
        // resets it to false.
        if(binding.checkBox.isChecked()){
            //点击隐藏
            MmkvStore.getInstance().putBoolean("KEY_IS_CLOSE_OPEN_BG_PERMISSION_DIALOG",true);
        }

        AnimatorSet exitAnimatorSet = new AnimatorSet();
        // The slide starts from the container's current y, so a close during the enter animation
        // continues smoothly down to the screen height.
        exitAnimatorSet.play(ObjectAnimator.ofFloat(binding.containerLayout,
                        "y", binding.containerLayout.getY(), DensityUtil.getScreenHeight(getActivity())))
                .with(ObjectAnimator.ofFloat(binding.dividerView,
                        "alpha", binding.containerLayout.getAlpha(), 0.0f));
        exitAnimatorSet.setDuration(250);
        exitAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
            }
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Calls dismissAllowingStateLoss rather than dismiss, which would restart this
                // animation. It also works after the host has saved its state.
                dismissAllowingStateLoss();
            }
            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                // A cancelled animation still removes the fragment, so the dialog cannot be left
                // open and invisible.
                dismissAllowingStateLoss();
            }
            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }
        });
        exitAnimatorSet.start();
    }


}
