/*
 * Location test screen hosting a map view and a start button that asks for location and Bluetooth
 * permissions when they are not all granted. The map view receives onCreate, onResume, onPause and
 * onDestroy so it follows the activity lifecycle. The check and the request build the same list by
 * API level and pass it through withoutBundledBackground, so both agree on what counts as granted.
 */
package com.zalvarex.travel.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.PermissionHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityTestLocationBinding;

/**
 * @des 地图测试页面
 */
@Route(path = "/tarvel/TestLocationActivity")
public class TestLocationActivity extends BaseTitleActivity {

    public TravelActivityTestLocationBinding binding;
    public float zoomLevel = 0;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_test_location;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("定位测试页");
        binding = (TravelActivityTestLocationBinding) getViewDataBinding();
    }

    @Override
    public void initViewData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs these lifecycle calls forwarded, and binding must already be set at
        // this point.
        binding.map.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.map.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    private void onLocateClick(View v) {
        // If everything is already granted, the click does nothing further.
        if (!hasLocationPermission()) {
            requestLocationPermission();
        }
    }

    public static void onLocationSwitchChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.startButton.setOnClickListener(this::onLocateClick);
        binding.bluetoothSwitch.setOnCheckedChangeListener(TestLocationActivity::onLocationSwitchChanged);
    }

    /**
     * 请求定位权限
     */
    public void requestLocationPermission() {
        String[] permissions;
        // Android 12 and later also ask for BLUETOOTH_SCAN, a permission that only exists from
        // that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH_SCAN,
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
            };
        }
        // Background location is dropped except on Android 10. For example, on Android 12 the
        // six-entry list becomes five, with the legacy Bluetooth permissions still included.
        permissions = withoutBundledBackground(permissions);
        // An explanation text is shown with the request, and the Boolean result is delivered to
        // onPermissionResult.
        new PermissionHelper(this)
                .requestWithExplain(this,
                        "定位权限说明\n获取用户位置信息，根据位置信息获取附近的旅游景点",
                        permissions)
                .subscribe(this::onPermissionResult);
    }

    /**
     * 检查定位权限
     */
    public boolean hasLocationPermission() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH_SCAN,
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
            };
        }
        // Filtered the same way as in requestLocationPermission, so the check matches what was
        // requested.
        permissions = withoutBundledBackground(permissions);
        // Returns true only when every listed permission is granted, including background location
        // where it can be bundled (Android 10) and the Bluetooth ones.
        return new PermissionHelper(this)
                .isAllGranted(permissions);
    }

    /**
     * Only a true result leads anywhere; false is ignored.
     */
    public final void onPermissionResult(Boolean aBoolean) {
        if (aBoolean) {
            onPermissionGranted();
        }

    }

    public void onPermissionGranted() {
    }

    private static String[] withoutBundledBackground(String[] permissions) {
        // On API 29 the same array is returned. On every other level a new array comes back
        // without ACCESS_BACKGROUND_LOCATION and with the order otherwise kept; for example, on
        // API 28 five entries go in and four come out.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            return permissions;
        }
        List<String> kept = new ArrayList<>();
        for (String permission : permissions) {
            if (!Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {
                kept.add(permission);
            }
        }
        return kept.toArray(new String[0]);
    }

    // Click join points of this class's click closures: each sets the listener it was given.
    public static final void bindLocateClick(TestLocationActivity o, android.widget.Button v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
}
