/*
 * Shows the cancellation-success screen; the on-screen back button, the system back key and the
 * title's left button all route to /app/MainActivity before this screen closes.
 */
package com.zalvarex.user.activity;

import android.os.Bundle;
import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.user.R;

public class CancellationAccountSuccessActivity extends BaseTitleActivity {
    @Override
    public int getLayoutID() {
        return R.layout.user_activity_cancellation_account_success;
    }

    @Override
    public void initData() {
        setTitle("注销成功");
    }

    @Override
    public void initView(Bundle bundle) {

    }

    @Override
    public void initViewData() {

    }

    public void onBack(View view) {
        navigateToMain();
        finish();
    }

    @Override
    public void onBackPressed() {
        navigateToMain();
        // Navigation is started first, then default back handling finishes this screen.
        super.onBackPressed();
    }

    @Override
    public void onLiftClick(View view) {
        navigateToMain();
        super.onLiftClick(view);
    }

    /**
     * Uses the route path rather than a class reference.
     */
    public void navigateToMain() {
        RouteHelper.navigate(this, "/app/MainActivity");
    }
}
