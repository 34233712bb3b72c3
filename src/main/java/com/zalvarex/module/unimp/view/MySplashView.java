/*
 * Builds the splash for the mini-program container: a white frame with a centred, endlessly
 * looping animation. The frame is kept in a field so that onCloseSplash removes that same view,
 * and only while it is still a direct child of the container it is given.
 */
package com.zalvarex.module.unimp.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import app.ui.DensityUtil;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

/**
 * 自定义Splash视图
 */
public class MySplashView implements IDCUniMPAppSplashView {
    FrameLayout splashView;

    @Override
    public View getSplashView(Context context, String uniMPAppId, String bundlePath, String mDCLoadAppOption) {
        splashView = new FrameLayout(context);
        splashView.setBackgroundColor(0xffffffff);

        // 60 dp is converted to pixels so the square animation keeps the same physical size on any
        // screen density.
        int size = DensityUtil.dpToPx(context, 60f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        LottieAnimationView ivAnimView = new LottieAnimationView(context);
        ivAnimView.setLayoutParams(layoutParams);
        ivAnimView.setAnimation("lottie_loading.json");
        ivAnimView.setRepeatCount(LottieDrawable.INFINITE);
        ivAnimView.playAnimation();
        splashView.addView(ivAnimView);
        return splashView;
    }

    @Override
    public void onCloseSplash(ViewGroup container) {
        // The null checks cover a close that arrives before getSplashView, and the parent check
        // leaves alone a container that does not hold this view.
        if (container != null && splashView != null && splashView.getParent() == container) {
            container.removeView(splashView);
        }
    }
}
