/*
 * Lets uni-app ask for groups of Android permissions by short names such as location or camera,
 * and learn whether they were granted. checkPermission maps the names to Android permission
 * strings. If all are already held it answers isGranted 1 at once; otherwise it may show an
 * explanation dialog and then starts a system request. onRequestPermissionsResult closes that
 * dialog, works out the outcome with isPermissionsSuccess, offers a settings shortcut after a
 * quick denial, and reports 1 or 0 through the stored callback.
 */
package com.zalvarex.module.unimp.unimodule;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.base.library.application.MainApplication;
import com.base.library.dialog.PermissionsExplainDialog;

import app.ui.DialogUtils;

import io.dcloud.common.core.permission.PermissionControler;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.ArrayList;
import java.util.List;

public class PermissionModule extends BaseUniModule {
    public static final String TAG = "PermissionModule";
    /**
     * Stored by each checkPermission call and answered later from onRequestPermissionsResult, so a
     * newer call replaces one that is still waiting.
     */
    UniJSCallback uniJSCallback;
    PermissionsExplainDialog dialog;
    /**
     * Only results that carry this request code are reported to JS.
     */
    public static final int REQ_PERMISSIONS = Integer.MAX_VALUE;
    /**
     * The time the system request started, used to measure how fast a denial came back.
     */
    private long requestTime;
    @UniJSMethod(uiThread = true)
    public void checkPermission(JSONObject data, UniJSCallback uniJSCallback) {
        Log.e(TAG, "checkPermission data=" + data.toString());
        JSONArray permission = data.getJSONArray("permission");
        String explain = data.getString("explain");
        this.uniJSCallback = uniJSCallback;
        List<String> permissions = new ArrayList<>();
        // Unknown names add nothing; if no name matches, the list is empty and the call answers 1
        // at once.
        for (int i = 0; i < permission.size(); i++) {
            if ("location".equals(permission.get(i))) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            } else if ("camera".equals(permission.get(i))) {
                permissions.add(Manifest.permission.CAMERA);
            } else if ("photoLibrary".equals(permission.get(i))) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if ("contact".equals(permission.get(i))) {
                permissions.add(Manifest.permission.READ_CONTACTS);
            } else if ("calendar".equals(permission.get(i))) {
                permissions.add(Manifest.permission.READ_CALENDAR);
                permissions.add(Manifest.permission.WRITE_CALENDAR);
            } else if ("bluetooth".equals(permission.get(i))) {
                permissions.add(Manifest.permission.BLUETOOTH);
                permissions.add(Manifest.permission.BLUETOOTH_ADMIN);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                // Bluetooth scan and connect are runtime permissions only from Android 12 (API
                // 31), so they are added only on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissions.add(Manifest.permission.BLUETOOTH_SCAN);
                    permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
                }
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            } else if ("recordAudio".equals(permission.get(i))) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
                permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
            }
        }
        Activity context = (Activity) this.mUniSDKInstance.getContext();
        boolean isGranted = true;
        String [] per = new String[permissions.size()];
        for (int index=0;index<permissions.size();index++){
            per[index] = permissions.get(index);
            int isGrantedPer = ContextCompat.checkSelfPermission(context, permissions.get(index));
            if (isGrantedPer != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }
        Log.e(TAG, "checkPermission permissions=" + permissions.toString());
        Log.e(TAG, "checkPermission permissions.toArray()=" + per);
        if (!isGranted) {
            // The explanation dialog needs non-empty explain text, a manufacturer that matches
            // isHuawei and a FragmentActivity host; the permission request is made either way.
            if (!TextUtils.isEmpty(explain)&&isHuawei()){
                dialog=new PermissionsExplainDialog();
                dialog.setExplainText(explain);
                if (context instanceof FragmentActivity){
                    dialog.show(((FragmentActivity) context).getSupportFragmentManager(),null);
                }

            }
            requestTime=System.currentTimeMillis();
            PermissionControler.requestPermissions(context, per, REQ_PERMISSIONS);
        } else {
            invoke( 1);
        }
    }

    /**
     * Sends {isGranted: 1 or 0} and does nothing when no callback has been stored.
     */
    public void invoke(int isGranted) {
        if (uniJSCallback != null) {
            Log.e(TAG, "invoke isGranted=" + isGranted);
            JSONObject result = new JSONObject();
            result.put("isGranted", isGranted);
            uniJSCallback.invoke(result);
        }
    }
    public boolean isHuawei(){
        String manufacturer= Build.MANUFACTURER;
        // contains is case-sensitive, so the upper-case and lower-case spellings are tested
        // separately; a null or empty manufacturer returns false.
        return !TextUtils.isEmpty(manufacturer)&&(manufacturer.contains("HUAWEI")||manufacturer.contains("OCE")||manufacturer.contains("huawei"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dismissed before the request code is checked, so any permission result closes the
        // dialog.
        if (dialog!=null){
            dialog.dismiss();
            dialog=null;
        }
        if (requestCode == REQ_PERMISSIONS) {
            // The same array is passed as both the requested and the needed list, so every
            // permission in this result must be granted.
            boolean isAllSuccess = isPermissionsSuccess(permissions, permissions, grantResults);
            long time=System.currentTimeMillis()-requestTime;
            // Example: a denial 200 ms after requestTime opens the settings prompt, while a denial
            // after 3 s only reports 0; JS gets its answer in both cases.
            if (!isAllSuccess&&time<500){
                openPermissionsDialog();
            }
            invoke( isAllSuccess?1:0);
        }
    }

    public void openPermissionsDialog() {
        Activity activity = (Activity) this.mUniSDKInstance.getContext();
        DialogUtils.showDialog(activity, "提示", "请手动打开权限", "去打开", "暂不打开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Opens this app's system details page, where the user can grant permissions
                    // by hand; the other button takes no action here.
                    Uri packageURI = Uri.parse("package:" + MainApplication.getApplicationId());
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    activity.startActivity(intent);
                }
            }
        });
    }

}
