package com.zalvarex.xiyoutu.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.zalvarex.xiyoutu.privider.UpgradeFilePrivider;

import java.io.File;

/**
 * Hands a downloaded APK to the system package installer. From Android 7 on the file is shared
 * through UpgradeFilePrivider's content URI with read permission.
 */
public class ApkInstaller {

    public void install(Activity activity, String apkPath) {
        File apkFile = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, UpgradeFilePrivider.getAuthority(), apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
