/*
 * RxPermissions subclass that drops WRITE_EXTERNAL_STORAGE on Android 11 and later and can show an
 * explanation dialog during a request. requestWithExplain filters the list and shows the dialog
 * only when a remaining permission is missing, the text is non-empty and the context is a
 * FragmentActivity. It dismisses the dialog once the request emits.
 */
package com.base.library.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.base.library.dialog.PermissionsExplainDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class PermissionHelper extends RxPermissions {
    public PermissionHelper(Activity activity) {
        super(activity);
    }

    public Observable<Boolean> requestWithExplain(Context context, String explain, String... permission) {
        // 过滤掉 Android 11 及以上不再需要的写存储权限
        String[] filterPermission = removeWriteExternalPermission(permission);

        // 如果有权限未授予
        boolean hasPermissionNotGranted = false;
        // Stops at the first ungranted permission; an empty list leaves the flag false, so no
        // dialog is shown.
        for (int i = 0; i < filterPermission.length; i++) {
            if (!isGranted(filterPermission[i])) {
                hasPermissionNotGranted = true;
                break;
            }
        }

        PermissionsExplainDialog explainDialog = null;
        // 没有授予的权限，弹框提示
        if (hasPermissionNotGranted && !TextUtils.isEmpty(explain)) {
            explainDialog = new PermissionsExplainDialog();
            explainDialog.setExplainText(explain);
            if (context instanceof FragmentActivity) {
                explainDialog.show(((FragmentActivity) context).getSupportFragmentManager(), null);
            }
        }

        if (explainDialog != null) {
            PermissionsExplainDialog finalExplainDialog = explainDialog;
            // Each emitted result dismisses the dialog and is then passed on unchanged.
            return request(filterPermission).flatMap(aBoolean -> dismissExplainDialog(finalExplainDialog, (Boolean) aBoolean));
        } else {
            return request(filterPermission);
        }
    }

    /**
     * Returns true for an empty list; names are checked as given, without removing the storage
     * permission.
     */
    public boolean isAllGranted(String... permission) {
        for (String p : permission) {
            // 有没有打开的权限，返回false
            if (!super.isGranted(p)) {
                return false;
            }
        }
        return true;
    }

    /**
     * From API 30, matching entries are blanked in the passed array and a new filtered array is
     * returned, e.g. {CAMERA, WRITE_EXTERNAL_STORAGE} becomes {CAMERA}; below API 30 the same
     * array comes back.
     */
    public final String[] removeWriteExternalPermission(String... permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < permission.length; i++) {
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission[i])) {
                    //Android 11后移除写存储权限
                    permission[i] = "";
                } else {
                    list.add(permission[i]);
                }
            }

            permission = new String[list.size()];
            list.toArray(permission);
        }
        return permission;
    }

    public static ObservableSource dismissExplainDialog(PermissionsExplainDialog explainDialog, Boolean aBoolean) {
        try {
            // If dismiss throws, dismissAllowingStateLoss closes the dialog instead.
            explainDialog.dismiss();
        } catch (Exception e) {
            explainDialog.dismissAllowingStateLoss();
        }
        return Observable.just(aBoolean);
    }


    @Override
    public Observable request(String... permissions) {
        // Overriding request gives direct callers the same filtering; filtering an array that is
        // already filtered changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return super.request(removeWriteExternalPermission(permissions));
        }
        return super.request(permissions);
    }
}
