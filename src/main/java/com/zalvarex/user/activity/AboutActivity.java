/*
 * Shows the about screen. initView takes the data-binding object, puts MainApplication.versionName
 * into the layout's version variable, makes the title text transparent while still setting its
 * text, and loads the logo resource chosen by ServiceHelper.getAppLogo(). initListener opens
 * AlgorithmFilingActivity when the filing text is tapped, through a listener meant to ignore rapid
 * repeat taps. onCreate makes the status bar transparent with dark icons and lets the layout
 * extend beneath it.
 */
package com.zalvarex.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseTitleActivity;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.user.R;
import com.zalvarex.user.databinding.UserActivityAboutBinding;
import org.aspectj.lang.JoinPoint;
import android.widget.TextView;

/**
 * Des:关于我们
 */
public class AboutActivity extends BaseTitleActivity {


    /**
     * Set in initView; initListener dereferences it, so it must be assigned before the listener
     * setup runs or that call throws a NullPointerException.
     */
    public UserActivityAboutBinding binding;


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        binding.algorithmFilingText.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                RouteHelper.startActivity(mContext, AlgorithmFilingActivity.class);
            }
        });
    }

    @Override
    public void initView(Bundle bundle) {
        binding = (UserActivityAboutBinding) getViewDataBinding();

        binding.setVersion(MainApplication.versionName);

        setTitleColor(Color.TRANSPARENT);
        setTitle("关于我们");

        binding.logoImage.setImageResource(ServiceHelper.getAppLogo());
    }

    @Override
    public void initViewData() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.user_activity_about;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Translucent status is cleared and bar-background drawing enabled so that
        // setStatusBarColor below takes effect; the light-status-bar flag gives dark icons over
        // the transparent bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);

    }

    /**
     * End points of the click interceptor's closures in this package: set the listener as given.
     */
    public static final void invokeSetOnClickListener(AboutActivity owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }
}
