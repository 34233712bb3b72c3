package com.zalvarex.user.activity;

import com.amap.api.location.AMapLocation;
import com.zalvarex.common.bean.LocationBean;

import auth.LocationPermissionHelper;

public class AmapLocationCallback implements LocationPermissionHelper.LocationCallback {
    final LocationCheckCallback checkCallback;

    public AmapLocationCallback(LocationCheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        checkCallback.activity.hideDialog();
        if (aMapLocation.getErrorCode() == 0) {
            //定位成功之后回调
            LocationBean locationBean = new LocationBean(aMapLocation);
            checkCallback.activity.binding.n.setText(aMapLocation.getCity());
            checkCallback.activity.userDataSettingVM.location = locationBean;
            checkCallback.activity.binding.n.setOnClickListener(null);
        } else {
            checkCallback.activity.showToast("");
            checkCallback.activity.binding.n.setText("");
            checkCallback.activity.binding.n.setOnClickListener(v -> checkCallback.activity.requestLocation());

        }

    }
}
