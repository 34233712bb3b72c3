/*
 * Runs as a started service that downloads an upgrade APK from the URL in the start intent, shows
 * progress as notification id 1, and hands the file to ApkInstaller on the top activity. Progress
 * and outcome are published through the static statusLiveData as InstallStatus constants. Because
 * each enum constant is a single instance, the progress and file path stored on it are state
 * shared with every observer. A file already present under the name derived from the URL is
 * installed without a new download. The service stops itself after a reuse, a successful download
 * or a failure.
 */
package com.zalvarex.xiyoutu.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.lifecycle.MutableLiveData;

import codec.StringCodec;

import com.zalvarex.xiyoutu.util.ApkInstaller;

import com.base.library.application.MainApplication;
import com.zalvarex.xiyoutu.R;

import download.DownloadManager;

import java.io.File;

/**
 * 应用下载安装公共类
 */
public class UpgradeApkService extends Service {
    /**
     * Static, so observers see updates from any instance of this service. The type is raw, and the
     * posted values are InstallStatus constants.
     */
    public static MutableLiveData statusLiveData = new MutableLiveData();
    //通知
    public NotificationManager notificationManager;
    public Notification notification;

    @Override
    public void onDestroy() {
        // The field is assigned only inside showProgressNotification, so a non-null value means
        // notification 1 may still be showing and must be cancelled.
        if (notificationManager != null) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(1);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // super.onStartCommand returns START_STICKY by default, so the system may recreate the
        // service with a null intent; that start is stopped without doing any work.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // The 0% notification is posted before the download begins, so the user sees it right
        // away.
        showProgressNotification(0);
        String url = intent.getStringExtra("APP_DOWNLOAD_URL");
        downloadAndInstall(url);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 下载安装
     */
    public final void downloadAndInstall(String url) {
        //下载安装文件准备中
        statusLiveData.postValue(InstallStatus.INSTALL_PREPARED);
        // 启动下载
        DownloadManager downloadManager = new DownloadManager();
        // The cache name comes from the encoded URL, which lets the exists check below find a file
        // downloaded earlier for the same URL.
        String fileName = StringCodec.encode(url) + ".apk";
        File targetFile = DownloadManager.createDownloadFile(false, fileName, null);
        // On the reuse path, the path is stored on INSTALL_SUCCESS before that status is posted.
        // Install then starts and the service stops; onDestroy clears the 0% notification.
        if (targetFile.exists()) {
            //更新安装状态至成功
            InstallStatus.setFilePath(InstallStatus.INSTALL_SUCCESS,targetFile.getPath());
            statusLiveData.postValue(InstallStatus.INSTALL_SUCCESS);
            //已存在，不用下载直接安装
            installApk(targetFile.getPath());
            stopSelf();
        } else {
            // Each callback stores progress or path on its constant before posting it, so
            // observers read the new value from the posted constant.
            downloadManager.download(url, targetFile.getPath(), true, new DownloadManager.DownloadListener() {
                @Override
                public void onDownloadSuccess(String apkPath) {
                    //更新下载进度
                    showProgressNotification(100);
                    //更新安装状态至成功
                    InstallStatus.setFilePath(InstallStatus.INSTALL_SUCCESS,apkPath);
                    statusLiveData.postValue(InstallStatus.INSTALL_SUCCESS);
                    //下载成功后安装
                    openInstaller(UpgradeApkService.this,apkPath);
                    stopSelf();
                }

                @Override
                public void onDownloading(int progress) {
                    showProgressNotification(progress);
                    //更新下载进度
                    InstallStatus.setProgress(InstallStatus.INSTALL_PROGRESS,progress);
                    // For example, progress 40 is stored on INSTALL_PROGRESS and that constant is
                    // posted; an observer calls getProgress() and reads 40.
                    statusLiveData.postValue(InstallStatus.INSTALL_PROGRESS);
                    //通知栏显示下载进度
                    showProgressNotification(progress);
                }

                @Override
                public void onDownloadFailed() {
                    // On failure the progress notification is removed directly, then the fail
                    // status is posted and the service stops.
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancel(1);
                    statusLiveData.postValue(InstallStatus.INSTALL_FAIL);
                    stopSelf();
                }
            });
        }
    }

    /**
     * 安装应用
     * @param apkPath       保存路径
     */
    public static void openInstaller(UpgradeApkService service, String apkPath) {
        // A static bridge called from the anonymous download listener; it only delegates to
        // installApk.
        service.installApk(apkPath);
    }

    /**
     * 安装
     */
    public final void installApk(String apkPath) {
        // Install needs a foreground activity. With none, nothing is installed, although the
        // success status has already been posted.
        if (MainApplication.mainApplication.getTopActivity() != null) {
            new ApkInstaller().install(MainApplication.mainApplication.getTopActivity(), apkPath);
        }
    }


    /**
     * 通知栏显示下载进度
     */
    public void showProgressNotification(int progress) {
        //创建构造者
        Notification.Builder mBuilder = new Notification.Builder(this);
        //设置专属属性,小图标是必须的(setSmallIcon),其他的参照文档
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        //设置进度条: 最大进度，当前进度，是否为不确定的进度
        mBuilder.setProgress(100, progress, false);
        mBuilder.setContentInfo("已下载" + progress + "%");

        mBuilder.setContentTitle("正在下载最新版本");
        // Android 8.0 and later need a notification channel. Creating channel "1" again on every
        // update leaves the existing channel in place, and low importance keeps progress updates
        // silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //兼容 android 8.0
            String CHANNEL_ID = "1";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "channel_update_apk", NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            mBuilder.setChannelId(CHANNEL_ID);
            notification = mBuilder.build();
        } else {
            notification = mBuilder.build();
        }
        // Assigning the field here is what tells onDestroy that a notification was posted. The
        // fixed id 1 makes each call replace the previous progress notification.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(1, notification);
    }

    /**
     * 安装状态
     */
    public enum InstallStatus {
        /**
         * The constants double as mutable holders. progress and filePath live on the single
         * instance of each constant, so the latest write wins for every observer.
         */
        INSTALL_FAIL,INSTALL_SUCCESS,INSTALL_PREPARED,INSTALL_PROGRESS;
        public int progress = 0;
        public String filePath = null;

        /**
         * 获取安装进度
         */
        public int getProgress() {
            return progress;
        }

        /**
         * 下载文件地址
         * @param status            安装状态
         * @param filePath          文件路径
         */
        public static String setFilePath(InstallStatus status,String filePath){
            status.filePath = filePath;
            return filePath;
        }

        /**
         * 设置进度值
         * @param status        安装状态
         * @param progress      下载进度
         */
        public static int setProgress(InstallStatus status,int progress){
            status.progress = progress;
            return progress;
        }
    }

}
