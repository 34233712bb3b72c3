package com.zalvarex.user.activity;

import auth.LocationPermissionHelper;

public class LocationCheckCallback implements LocationPermissionHelper.PermissionCallback {
    final FirstUserDataSetting2Activity activity;

    public LocationCheckCallback(FirstUserDataSetting2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            activity.showLoadingDialog();
            LocationPermissionHelper.getInstance().location(new AmapLocationCallback(this));
        } else {
            activity.binding.n.setOnClickListener(v -> activity.requestLocation());
        }
    }
}
