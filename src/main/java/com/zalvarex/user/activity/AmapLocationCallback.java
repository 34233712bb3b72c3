/*
 * Receives the AMap location result started by LocationCheckCallback and writes it into the
 * FirstUserDataSetting2Activity reached through that callback's activity field. On success the
 * city goes into binding.n, a LocationBean built from the fix goes into userDataSettingVM.location
 * for the later profile submit, and the retry click on n is removed. On failure a toast appears
 * and a click on n asks for location again.
 */
package com.zalvarex.user.activity;

import com.amap.api.location.AMapLocation;
import com.zalvarex.common.bean.LocationBean;

import com.amap.api.location.AMapLocationListener;
import org.aspectj.lang.JoinPoint;
import android.view.View;
import android.widget.TextView;

public class AmapLocationCallback implements AMapLocationListener {
    final LocationCheckCallback checkCallback;

    public AmapLocationCallback(LocationCheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The loading dialog shown by LocationCheckCallback when location started is closed first,
        // on both the success and the failure path.
        checkCallback.activity.hideDialog();
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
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

    /**
     * End points of the click interceptor's closures in this package: set the listener as given.
     */
    public static final void attachLocationRetryClick(AmapLocationCallback owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }

    /**
     * Same as attachLocationRetryClick: owner and joinPoint are not used.
     */
    public static final void attachLocationTextClick(AmapLocationCallback owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }
}
