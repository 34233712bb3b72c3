/*
 * Routes the logout confirmation dialog's clicks, starting logout through the settings screen's
 * view model only when the positive button is pressed.
 */
package com.zalvarex.user.activity;

import android.content.DialogInterface;

public class LogoutListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    public LogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // handleLogoutResult dismisses this loading dialog once a logout result arrives.
            activity.showLoadingDialog();
            activity.loginViewModel.logout();
        }
    }
}
