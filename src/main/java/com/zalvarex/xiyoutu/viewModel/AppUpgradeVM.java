/*
 * Checks the server for a newer build and drives the upgrade flow: the update dialog, the
 * unknown-sources install permission on Android 8.0 and later, and starting UpgradeApkService with
 * the download URL. The dialog is either shown directly or added to a DialogQueue. Its click leads
 * to the permission check or straight to the download.
 */
package com.zalvarex.xiyoutu.viewModel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

import api.ApiService;

import app.ui.DialogUtils;
import app.ui.ToastUtils;

import com.base.library.application.MainApplication;
import com.base.library.dialog.DialogQueue;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.xiyoutu.bean.AppVersion;
import com.zalvarex.xiyoutu.dialog.UpdateAppDialog;
import com.zalvarex.xiyoutu.service.UpgradeApkService;

public class AppUpgradeVM extends BaseViewModel {

    /**
     * 查询版本信息
     */
    public MutableLiveData<IResultData<AppVersion>> requestAppVersion() {
        // Turns the version API call into LiveData through the base request helper, sending the
        // current build number along.
        return request(getApi(ApiService.class).checkVersion(30, MainApplication.version, 1));
    }

    /**
     * 更新app版本
     */
    public void showUpdateDialog(Context context, DialogQueue dialogQueue, AppVersion appVersion) {
        // Checks the build again, so callers that pass an equal or older version get no dialog.
        // For example, buildCode 11 against local 11 returns without showing anything.
        if (appVersion.buildCode > MainApplication.version) {
            UpdateAppDialog.Builder dialog = new UpdateAppDialog.Builder(context);
            dialog.setVersion(appVersion);
            dialog.setClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // canRequestPackageInstalls exists only from API 26, so older releases skip
                    // the check and download at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //8.0及以上判断是否有权限
                        checkInstallPermission(context, appVersion);
                    } else {
                        // 直接下载安装
                        startDownload(context, appVersion);
                    }
                }
            });

            Dialog appDialog = dialog.create();
            // A null queue shows the dialog immediately; otherwise the dialog is added to the
            // queue with Integer.MAX_VALUE.
            if (dialogQueue == null) {
                appDialog.show();
            } else {
                dialogQueue.addDialog(appDialog, Integer.MAX_VALUE);
            }
        }
    }

    /**
     * 8.0检查安装权限
     *
     * @param context        上下文
     * @param appVersion     当前的安装包版本信息
     */
    public void checkInstallPermission(Context context, AppVersion appVersion) {
        // 有权限，开始安装应用程序
        if (context.getPackageManager().canRequestPackageInstalls()) {
            // 直接下载安装
            startDownload(context, appVersion);
        } else {
            //提示是否需要申请
            DialogUtils.showTipDialog(context, "您拒绝了安装第三方应用权限申请，请手动打开权限",
                    "去打开", "暂不打开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button opens the system unknown-sources page for
                            // this package. The download does not start here, so after granting
                            // the permission the user must confirm the update again.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                Uri packageURI = Uri.parse("package:" + MainApplication.mainApplication.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                context.startActivity(intent);
                            }
                        }
                    });
        }
    }

    /**
     * 启动apk下载和安装
     */
    public void startDownload(Context context, AppVersion appVersion){
        //下载安装
        Intent intent = new Intent(context, UpgradeApkService.class);
        // UpgradeApkService reads this same extra key. The URL is passed through from the server's
        // version info unchanged.
        intent.putExtra("APP_DOWNLOAD_URL", appVersion.downloadUrl);
        context.startService(intent);
        ToastUtils.showToast(context,"正在下载应用最新安装包");
    }

}
