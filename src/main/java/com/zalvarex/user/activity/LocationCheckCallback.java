/*
 * Handles the outcome of the location permission request made by
 * FirstUserDataSetting2Activity.requestLocation. When permission is granted it shows a loading
 * dialog and starts a location fix reported to AmapLocationCallback; otherwise it makes a click on
 * binding.n ask again.
 */
package com.zalvarex.user.activity;

import com.zalvarex.itinerary.utils.LocationPermissionHelper;
import org.aspectj.lang.JoinPoint;
import android.view.View;
import android.widget.TextView;

public class LocationCheckCallback implements LocationPermissionHelper.PermissionCallback {
    final FirstUserDataSetting2Activity activity;

    public LocationCheckCallback(FirstUserDataSetting2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            activity.showLoadingDialog();
            LocationPermissionHelper.create(activity).startLocation(new AmapLocationCallback(this));
        } else {
            // Nothing else changes on refusal, so the user retries by tapping n.
            activity.binding.n.setOnClickListener(v -> activity.requestLocation());
        }
    }

    /**
     * End points of the click interceptor's closures in this package: set the listener as given.
     */
    public static final void attachRetryClick(LocationCheckCallback owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }
}
