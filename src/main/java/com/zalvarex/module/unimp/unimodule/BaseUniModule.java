/*
 * Base for the uni-app modules here, with two permission checks: one asks the host activity
 * whether every listed permission is already granted, and the other reads the results of a
 * permission request to decide whether every needed permission came back granted.
 */
package com.zalvarex.module.unimp.unimodule;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.dcloud.feature.uniapp.common.UniModule;

public class BaseUniModule extends UniModule {

    /**
     * 检查权限
     */
    public boolean checkPermission(String[] permissions) {
        // The module's context is cast to Activity, so the module must be hosted by one.
        Activity context = (Activity) this.mUniSDKInstance.getContext();
        boolean isGranted = true;
        String[] per = new String[permissions.length];
        for (int index = 0; index < permissions.length; index++) {
            per[index] = permissions[index];
            int isGrantedPer = ContextCompat.checkSelfPermission(context, permissions[index]);
            if (isGrantedPer != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }
        return isGranted;
    }
    /**
     * 判断权限是否成功
     * @param permissions 权限
     * @param allNedPermissions 需要的全部权限
     * @param grantResults 授权结果
     */
    public boolean isPermissionsSuccess(String[] permissions, String[] allNedPermissions, int[] grantResults) {
        // Entries start false, so a needed permission with no matching result counts as not
        // granted, while an empty needed list returns true.
        boolean[] permissionsNed = new boolean[allNedPermissions.length]; //需要的权限
        for (int i = 0; i < permissions.length; i++) {
            for (int j = 0; j < allNedPermissions.length; j++) {
                // Example: permissions [A, B] with results [GRANTED, DENIED] and needed [A] marks
                // only A true, so the method returns true.
                if (permissions[i].equals(allNedPermissions[j])) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        permissionsNed[j] = true;
                        break;
                    } else {
                        permissionsNed[j] = false;
                        break;
                    }
                }
            }
        }
        for (boolean result : permissionsNed) {
            if (!result) {
                return false;
            }
        }
        return true;
    }
}
