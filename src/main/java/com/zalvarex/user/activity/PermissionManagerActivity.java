/*
 * Shows whether camera, storage, location and Bluetooth permissions are granted and lets the user
 * request them or go to settings. The switches only display state: refreshPermissionStates
 * re-reads every group on first display and in each onResume, so changes made in system settings
 * show on return. Tapping a row's click view requests a missing group with an explanation through
 * PermissionHelper and refreshes when the result arrives. If the group is already granted, a
 * dialog instead offers the app's system settings page. The title's right action opens that
 * settings page directly.
 */
package com.zalvarex.user.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.base.library.R;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.PermissionHelper;
import com.zalvarex.user.databinding.UserActivityPermissionManagerBinding;

import app.ui.DialogUtils;
import org.aspectj.lang.JoinPoint;

/**
 * 权限管理
 */
public class PermissionManagerActivity extends BaseTitleActivity {
    public UserActivityPermissionManagerBinding binding;
    public PermissionHelper permissionHelper;

    @Override
    public void initData() {
        permissionHelper = new PermissionHelper(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (UserActivityPermissionManagerBinding) getViewDataBinding();
        // R here is the imported base library R, so the back icon comes from that library, while
        // getLayoutID must name the user module's R in full.
        setTitleAndRightText("", R.drawable.icon_back, "");
    }

    @Override
    public void initViewData() {
        binding.viewClickCamera.setOnClickListener(v -> onCameraClick(v));
        binding.viewClickLocation.setOnClickListener(v -> onLocationClick(v));
        binding.viewClickBle.setOnClickListener(v -> onBluetoothClick(v));
        binding.viewClickStorage.setOnClickListener(v -> onStorageClick(v));

        refreshPermissionStates();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPermissionStates();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);

        // The package: URI selects this app's details screen, where each permission can be
        // changed.
        Uri packageURI = Uri.parse("package:" + MainApplication.getApplicationId());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivity(intent);
    }

    @Override
    public int getLayoutID() {
        return com.zalvarex.user.R.layout.user_activity_permission_manager;
    }

    // 查询状态

    public void refreshPermissionStates() {
        // Each switch is on only when every permission of its group is granted; a half-granted
        // group, e.g. coarse location without fine, shows off.
        binding.swCamera.setChecked(hasCameraPermission());
        binding.swStorage.setChecked(hasStoragePermission());
        binding.swLocation.setChecked(hasLocationPermission());
        binding.swBle.setChecked(hasBluetoothPermission());
    }

    public boolean hasBluetoothPermission() {
        return hasAllPermissions(new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN});
    }

    public boolean hasCameraPermission() {
        return hasAllPermissions(new String[]{Manifest.permission.CAMERA});
    }

    public boolean hasLocationPermission() {
        return hasAllPermissions(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        });
    }

    /**
     * Checks every entry without stopping at the first denied one; the result is true only if all
     * are granted, and true for an empty array. With BLUETOOTH granted but BLUETOOTH_ADMIN denied
     * it returns false.
     */
    public boolean hasAllPermissions(String[] permissions) {
        boolean hasPermissions = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false;
            }
        }
        return hasPermissions;
    }

    public boolean hasStoragePermission() {
        return hasAllPermissions(new String[]{
                // 若要读取外部存储，您必须在应用的清单中声明 READ_EXTERNAL_STORAGE 权限
                Manifest.permission.READ_EXTERNAL_STORAGE,
                // 若要在外部存储中写入数据，您必须在应用的清单中声明 WRITE_EXTERNAL_STORAGE 权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        });
    }

    // 申请权限

    public final void onBluetoothClick(View view) {
        // Granted: explain what turning it off costs and offer the settings page. Not granted:
        // request both Bluetooth permissions together with the explanation text.
        if (hasBluetoothPermission()) {
            String rationale = "关闭后,边走边播服务使用体验可能会下降。";
            showSettingsDialog(rationale);
        } else {
            String rationale = "蓝牙权限说明:\n通过蓝牙为优化定位服务";
            permissionHelper
                    .requestWithExplain(mContext, rationale,
                            Manifest.permission.BLUETOOTH, // 蓝牙权限
                            Manifest.permission.BLUETOOTH_ADMIN // 蓝牙权限
                    )
                    .subscribe(this::onBluetoothPermissionResult);
        }
    }

    /**
     * The granted flag is ignored; the switches are re-read from the system so a partial grant
     * displays correctly.
     */
    public final void onBluetoothPermissionResult(Boolean result) {
        refreshPermissionStates();
    }

    public final void onCameraClick(View view) {
        if (hasCameraPermission()) {
            String rationale = "关闭后,将无法向您提供拍照等功能";
            showSettingsDialog(rationale);
        } else {
            String rationale = "相机权限说明:\n为您提供拍照服务";
            permissionHelper
                    .requestWithExplain(mContext, rationale,
                            Manifest.permission.CAMERA)
                    .subscribe(this::onCameraPermissionResult);
        }
    }

    public final void onCameraPermissionResult(Boolean result) {
        refreshPermissionStates();
    }

    public final void onLocationClick(View view) {
        if (hasLocationPermission()) {
            String rationale = "关闭后,将无法准确的推荐附近的景区和使用边走边播服务。";
            showSettingsDialog(rationale);
        } else {
            String rationale = "定位权限说明:\n为您提供景区导览服务";
            permissionHelper
                    .requestWithExplain(mContext, rationale,
                            Manifest.permission.ACCESS_FINE_LOCATION, // 获取精确位置
                            Manifest.permission.ACCESS_COARSE_LOCATION // 获取大致位置
                    )
                    .subscribe(this::onLocationPermissionResult);
        }
    }

    public final void onLocationPermissionResult(Boolean result) {
        refreshPermissionStates();
    }

    /**
     * Read and write are requested together, and the switch turns on only when both are granted.
     */
    public final void onStorageClick(View view) {
        if (hasStoragePermission()) {
            String rationale = "关闭后,将无法保证您的文件、下载等功能。";
            showSettingsDialog(rationale);
        } else {
            String rationale = "存储权限说明:\n无法保证您的文件、下载等功能";
            permissionHelper
                    .requestWithExplain(mContext, rationale,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(this::onStoragePermissionResult);
        }
    }

    public final void onStoragePermissionResult(Boolean result) {
        refreshPermissionStates();
    }

    /**
     * Title and button labels are passed as empty strings; only the positive button opens the app
     * details page, and any other choice does nothing here.
     */
    public final void showSettingsDialog(String rationale) {
        DialogUtils.showDialog(mContext, "", rationale, "", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Uri packageURI = Uri.parse("package:" + MainApplication.getApplicationId());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * End points of the click interceptor's closures in this package: set the listener as given.
     */
    public static final void onBluetoothClickAdvice(PermissionManagerActivity owner, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void onCameraClickAdvice(PermissionManagerActivity owner, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void onLocationClickAdvice(PermissionManagerActivity owner, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void onStorageClickAdvice(PermissionManagerActivity owner, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
