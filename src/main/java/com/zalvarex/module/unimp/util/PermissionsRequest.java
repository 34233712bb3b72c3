/*
 * Checks a set of runtime permissions and, when any is missing, asks PermissionControler to
 * request them, first showing an explanation dialog on devices whose manufacturer string matches.
 * requestPermissions stores the activity, the array and the listener in fields. The owner must
 * later pass the system's result to onPermissionsResult, which dismisses the dialog and re-checks
 * the stored array. checkPermission reads the activity field, so it needs requestPermissions to
 * have run first.
 */
package com.zalvarex.module.unimp.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.base.library.dialog.PermissionsExplainDialog;

import io.dcloud.common.core.permission.PermissionControler;

/**
 * 权限请求类
 */
public class PermissionsRequest {
    OnPermissionsResultListener listener;
    PermissionsExplainDialog dialog;
    Activity activity;
    String[] permissionsArray;

    public interface OnPermissionsResultListener {
        void onPermissionsResult(boolean granted);
    }

    /**
     * 华为手机
     */
    private boolean isHuawei() {
        // True only when the manufacturer string is non-empty and contains one of the three
        // literal substrings; contains is case-sensitive, so each spelling has to be listed on its
        // own.
        String manufacturer = Build.MANUFACTURER;
        return !TextUtils.isEmpty(manufacturer) && (manufacturer.contains("HUAWEI") ||
                manufacturer.contains("OCE") || manufacturer.contains("huawei"));
    }

    /**
     * 检测权限
     */
    public boolean checkPermission(String[] permissions) {
        String[] ss = new String[permissions.length];
        boolean granted = true;
        for (int i = 0; i < permissions.length; i++) {
            ss[i] = permissions[i];
            // One denied entry makes the whole result false, while an empty array yields true.
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        return granted;
    }

    /**
     * 权限结果
     */
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (listener != null) {
            // The request code and grant results passed in are not read; the outcome comes from
            // re-checking the stored array, so a partial grant reports false.
            listener.onPermissionsResult(checkPermission(permissionsArray));
        }
    }

    /**
     * 请求权限
     */
    public void requestPermissions(Activity activity, String[] permissionsArray, String explainText,
                                   int requestCode, OnPermissionsResultListener listener) {
        this.listener = listener;
        this.permissionsArray = permissionsArray;
        this.activity = activity;
        //判断是否已经申请了权限
        if (checkPermission(permissionsArray)) {
            // Everything is already granted, so the listener hears true at once and no request or
            // dialog is made.
            if (listener != null) {
                listener.onPermissionsResult(true);
            }
        } else {
            //华为手机显示弹框说明
            if (!TextUtils.isEmpty(explainText) && isHuawei()) {
                dialog = new PermissionsExplainDialog();
                dialog.setExplainText(explainText);
                // Outside a FragmentActivity the dialog is built but never shown.
                if (activity instanceof FragmentActivity) {
                    dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
                }
            }
            PermissionControler.requestPermissions(activity, permissionsArray, requestCode);
        }
    }
}
