/*
 * Runs one mini-program upgrade as a small state machine and reports every change to registered
 * observers. startUpgrade is allowed only from STATUS_DEFAULT. It compares the target version with
 * the loaded and locally recorded versions and takes one of three paths: download then install,
 * reinstall through MiniProgramManage.deleteMP, or an immediate low-version error. The download
 * runs on a new thread with OkHttp, resumes a partial ".df" file through a Range header, and hands
 * progress, failure or completion to the main thread. Completion leads to installMP and the
 * DCUniMPSDK release call. stopUpgrade only raises a flag, which the download loop and installMP
 * check.
 */
package com.zalvarex.module.unimp.manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.base.library.application.MainApplication;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.module.unimp.config.MPConfig;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.reactivestreams.Subscription;

import util.EncodeUtil;

public class UniMPUpgradeTask {
    public static final String TAG = "UniMPUpgradeTask";
    public String appid;
    public int version;
    public String downloadUrl;

    /**
     * Download percentage, written from each onNext on the main thread.
     */
    public int progress;

    /**
     * 升级状态
     */
    public int status;
    /**
     * 升级失败返回的code（status变为STATUS_ERROR时有效）
     */
    public int errorCode;
    /**
     * Text for the latest stop, error or success. Neither message nor errorCode is cleared when
     * status changes later.
     */
    public String message;

    /**
     * Created on the first registerObserver; while it is null, notifyObservers only logs.
     */
    List<UpgradeObserver> listObserver;

    public static final int STATUS_DEFAULT = 0;//默认状态
    public static final int STATUS_DOWNLOADING = 1;//下载中
    public static final int STATUS_INSTALLING = 2;//安装中
    public static final int STATUS_STOP = 3;//停止
    public static final int STATUS_ERROR = 4;//错误
    /**
     * isRuning treats only ERROR, STOP and SUCCESS as finished, so DEFAULT counts as running.
     */
    public static final int STATUS_SUCCESS = 200;//结束


    public static final int ERROR_CODE_DEFAULT = 10000;//未知情况
    public static final int ERROR_CODE_LOW_VERSION = 10001;//要升级的版本低位小程序已加载的版本
    public static final int ERROR_CODE_DOWNLOAD_ERROR = 10002;//下载失败导致的安装无法进行
    public static final int ERROR_CODE_INSTALL_ERROR = 10003;//安装失败
    /**
     * Set together with STATUS_STOP, not STATUS_ERROR, when installMP finds the mini program open.
     */
    public static final int ERROR_CODE_INSTALL_STOP = 10004;//小程序运行中取消安装


    /**
     * Leaves downloadUrl null, so if startUpgrade picks the download path, the task ends in
     * STATUS_ERROR with ERROR_CODE_DOWNLOAD_ERROR.
     */
    public UniMPUpgradeTask(String appid, int version) {
        this.appid = appid;
        this.version = version;
    }

    public UniMPUpgradeTask(String appid, int version, String downloadUrl) {
        this.appid = appid;
        this.version = version;
        this.downloadUrl = downloadUrl;
    }

    /**
     * 小程序是否升级失败
     *
     * @return
     */
    public boolean isError() {
        return this.status == STATUS_ERROR;
    }

    /**
     * 小程序是否正在升级
     *
     * @return
     */
    public boolean isRuning() {
        // STATUS_DEFAULT counts as running, so the manager treats a queued task that has not
        // started as in progress.
        return this.status != STATUS_ERROR &&
                this.status != STATUS_STOP &&
                this.status != STATUS_SUCCESS;
    }

    /**
     * 小程序是否升级成功
     *
     * @return
     */
    public boolean isSuccess() {
        return this.status == STATUS_SUCCESS;
    }

    /**
     * Only sets isStop. The download loop checks it after each read, and installMP checks it
     * before installing; the local reinstall path and a release already handed to DCUniMPSDK do
     * not look at it. Nothing in this class clears the flag.
     */
    public void stopUpgrade() {
        isStop = true;
    }

    boolean isStop;

    /**
     * 升级
     */
    private void upgrade() {
        // An IOException here is only printed; status keeps its value and observers are not told.
        try {
            downloadUpgrade();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 下载升级包，完成后安装
     *
     * @throws IOException
     */
    private void downloadUpgrade() throws IOException {

        // A null or empty URL fails before any network work.
        if (TextUtils.isEmpty(downloadUrl)) {
            this.status = STATUS_ERROR;
            this.errorCode = ERROR_CODE_DOWNLOAD_ERROR;
            this.message = "下载地址错误";
            notifyObservers();
            return;
        }
        // This notification runs on the calling thread, while later download notifications arrive
        // on the main thread through observeOn.
        this.status = STATUS_DOWNLOADING;
        notifyObservers();

        Flowable.create(new FlowableOnSubscribe<Integer>() {
                                @Override
                                public void subscribe(FlowableEmitter<Integer> emitter) throws Exception {
                                    // The path depends only on the URL. A finished file left by an
                                    // earlier attempt with the same URL is reused, and
                                    // installation starts without downloading.
                                    String string = getDownloadPath(downloadUrl);


                                    //资源是否已下载
                                    File resourceFile = new File(string);
                                    if (resourceFile.exists()) {
                                        //文件已下载，直接安装
                                        emitter.onComplete();
                                        return;
                                    }

                                    //说明资源不存在
                                    Log.e(TAG, "开始下载:" + downloadUrl);
                                    // Partial data lives in a separate ".df" file and is renamed
                                    // to the final name only after the whole body was written, so
                                    // the final name appears only after a completed write.
                                    File dfFile = new File(string + ".df");
                                    if (!dfFile.exists()) {
                                        //如果是首次构建逻辑
                                        dfFile.createNewFile();
                                    }

//通过Range从已下载的长度处继续下载
                                    long startDownloadPoint = dfFile.length();

                                    Request.Builder builder = new Request.Builder()
                                            .url(downloadUrl);


                                    // Example: a 300 KiB ".df" file left by an interrupted run
                                    // requests "bytes=307200-"; a new empty file requests
                                    // "bytes=0-", which is the whole body.
                                    builder = builder.addHeader("Range", "bytes=" + startDownloadPoint + "-");
                                    // A new client is built for each download, with retry on
                                    // connection failure and HTTP/2 listed before HTTP/1.1.
                                    OkHttpClient okHttpClient = new OkHttpClient.Builder()

                                            .retryOnConnectionFailure(true)
                                            .protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1))
                                            .build();

                                    Request request = builder.build();
                                    // enqueue runs the request asynchronously, so subscribe
                                    // returns at once and the emitter is driven from OkHttp's
                                    // callback thread.
                                    okHttpClient.newCall(request).enqueue(new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            emitter.onError(new Exception("下载失败"));
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            // A non-2xx response is first reported to the
                                            // subscriber as an error, then the IOException is
                                            // thrown back to OkHttp.
                                            if (!response.isSuccessful()) {
                                                emitter.onError(new Exception("加载资源失败"));
                                                throw new IOException("Unexpected code " + response);
                                            }
                                            // The body length covers only the requested range, so
                                            // the bytes already on disk are added back to get the
                                            // full size.
                                            long contentLength = response.body().contentLength();
//缓冲区大小
                                            int DEFAULT_BUFFER_SIZE;
//总长度包含已下载的部分
                                            long totalLength = contentLength + startDownloadPoint;
                                            // Example: 512 KiB on disk plus a 1 MiB range gives a
                                            // total above 1048576 bytes, so 128 KiB buffers are
                                            // used; smaller totals use 8 KiB.
                                            if (totalLength > 1048576L) {
                                                DEFAULT_BUFFER_SIZE = 131072 * 1;
                                            } else {
                                                DEFAULT_BUFFER_SIZE = 1024 * 8;
                                            }

                                            int fileProgress = 0;
                                            int newFileProgress = 0;

                                            // The ".df" file is appended to only on a 206 Partial
                                            // Content reply; any other successful code rewrites it
                                            // from the start.
                                            try (InputStream is = response.body().byteStream();
                                                 FileOutputStream fos = new FileOutputStream(dfFile, response.code() == 206);
                                                 BufferedInputStream input = new BufferedInputStream(is, DEFAULT_BUFFER_SIZE);
                                                 BufferedOutputStream output = new BufferedOutputStream(fos, DEFAULT_BUFFER_SIZE);
                                            ) {
//更新文件的完成度


                                                byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                                                int len = 0;
                                                while ((len = input.read(buffer)) != -1) {
                                                    // Checked after each read, so a stop takes effect
                                                    // within one buffer, and the data read in that pass
                                                    // is not written.
                                                    if (isStop) {
                                                        break;
                                                    }

                                                    output.write(buffer, 0, len);
                                                    // Progress is the size of the ".df" file on disk
                                                    // over the full total. Example: 750000 of 1000000
                                                    // bytes gives 75.
                                                    newFileProgress = (int) (dfFile.length() * 1.0f / totalLength * 100);
                                                    // Only a changed whole percentage is emitted, which
                                                    // limits updates to roughly one per percent.
                                                    if (newFileProgress != fileProgress) {
                                                        emitter.onNext(newFileProgress);
                                                        fileProgress = newFileProgress;
                                                    }
                                                }
                                                output.flush();

                                            } catch (Exception ex) {
                                                emitter.onError(new Exception("加载资源失败"));
                                                return;
                                            }

                                            // After a stop, the partial file stays on disk, so a
                                            // later task for the same URL resumes from it.
                                            if (isStop) {
                                                emitter.onError(new Exception("升级中断"));
                                                return;
                                            }

                                            // Renaming is the last step; until it succeeds, a
                                            // rerun treats the download as incomplete and resumes
                                            // it.
                                            if (!dfFile.renameTo(resourceFile)) {
                                                emitter.onError(new Exception("加载资源失败"));
                                                return;
                                            }
                                            emitter.onComplete();
                                        }

                                    });

                                }
                            }, BackpressureStrategy.DROP
        ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<Integer>() {

                    // isStop decides between STATUS_STOP and STATUS_ERROR, so any failure that
                    // arrives after a stop is reported as a stop.
                    @Override
                    public void onError(Throwable throwable) {
                        if (isStop) {
                            status = STATUS_STOP;
                            message = "升级中断";
                        } else {
                            status = STATUS_ERROR;
                            errorCode = ERROR_CODE_DOWNLOAD_ERROR;
                            message = throwable.getMessage();
                        }
                        notifyObservers();
                    }

                    @Override
                    public void onComplete() {
                        // Rebuilds the same path the download used, since that path depends only
                        // on downloadUrl.
                        installMP(getDownloadPath(downloadUrl));
                    }

                    @Override
                    public void onSubscribe(Subscription subscription) {
                        subscription.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Integer progress) {
                        Log.e(TAG, "下载进度" + progress);
                        // Writes the outer field, because the parameter of the same name hides it.
                        UniMPUpgradeTask.this.progress = progress;
                        //更新进度状态
                        notifyObservers();
                    }
                });


    }

    /**
     * 本地版本大于服务端版本，自行升级
     */
    private void localUpgrade() {
        //小程序重新安装
        this.status = STATUS_INSTALLING;
        // Reinstalls by deleting the loaded copy. Status is set to INSTALLING above without a
        // notification. It becomes SUCCESS only when the returned code equals
        // ServiceRouter.navigationCount; otherwise it becomes ERROR with the callback's message
        // and an unchanged errorCode.
        MiniProgramManage.getInstance().deleteMP(appid, new ServiceRouter.ResultCallback() {
            @Override
            public void callback(int code, String msg, Bundle data) {
                if (code == ServiceRouter.navigationCount) {
                    status = STATUS_SUCCESS;
                } else {
                    status = STATUS_ERROR;
                    message = msg;
                }
                notifyObservers();
            }
        });

    }

    /**
     * 获取下载路径
     *
     * @param wgtUrl
     * @return
     */
    public String getDownloadPath(String wgtUrl) {
        // Packages go under uniMPDownload in the app's files directory, which is created on
        // demand.
        String cache = MainApplication.mainApplication.getFilesDir().getAbsolutePath() + "/uniMPDownload/";
        // The name comes only from EncodeUtil.encode of the URL, so tasks with the same URL share
        // one file.
        String fileName = EncodeUtil.encode(wgtUrl) + ".wgt";
        File file = new File(cache);
        if (!file.exists()) {
            file.mkdirs();
        }
        return cache + fileName;
    }


    /**
     * 安装小程序
     *
     * @param downloadFilePath
     */
    public void installMP(final String downloadFilePath) {
        // A stop that arrives after the download finished still prevents installation.
        if (isStop) {
            status = STATUS_STOP;
            message = "升级中断";
            notifyObservers();
            return;
        }

        // Installing over an open mini program is refused. The result is STATUS_STOP, so isError
        // stays false while errorCode holds ERROR_CODE_INSTALL_STOP.
        if (MiniProgramManage.getInstance().isOpenMP(appid)) {
            status = STATUS_STOP;
            errorCode = ERROR_CODE_INSTALL_STOP;
            message = "小程序运行中";
            notifyObservers();
            return;
        }

        this.status = STATUS_INSTALLING;
        notifyObservers();
        Log.e(TAG, appid + "小程序准备安装");
        UniMPReleaseConfiguration mUniMPReleaseConfiguration = new UniMPReleaseConfiguration();
        mUniMPReleaseConfiguration.wgtPath = downloadFilePath;


        // releaseWgtToRunPath reports through onCallBack: code 1 is treated as success, and any
        // other code as failure.
        DCUniMPSDK.getInstance().releaseWgtToRunPath(appid, mUniMPReleaseConfiguration, new IUniMPReleaseCallBack() {
            @Override
            public void onCallBack(int code, Object pArgs) {

                if (code == 1) {
                    //升级成功
                    status = STATUS_SUCCESS;
                    message = "安装成功";
                    Log.e(TAG, appid + "安装成功");
                } else {
                    //升级失败
                    status = STATUS_ERROR;
                    errorCode = ERROR_CODE_INSTALL_ERROR;
                    message = "加载资源失败";
                    Log.e(TAG, appid + "安装失败");
                    // Deleting the cached package makes the next attempt download it again instead
                    // of reusing a file that failed to install; after a successful install the
                    // file is kept.
                    File file = new File(downloadFilePath);
                    file.delete();
                    //删除掉，安装失败的缓存
                }
                notifyObservers();


            }
        });
    }

    /**
     * 升级信息响应通知全部升级观察者
     */
    public void notifyObservers() {
        // Every change is logged, even when no observer is registered.
        Log.e(TAG, String.format("%s小程序状态变更status=%d,errorcode=%d,message=%s", appid, status, errorCode, message));
        if (listObserver == null) {
            return;
        }
        // Iterates over a copy so that observers can register or unregister during their callback
        // without breaking the loop.
        for (UpgradeObserver upgradeObserver : new ArrayList<>(listObserver)) {
            upgradeObserver.onUpdate(this);
        }

    }

    /**
     * 向升级中注册观察者
     *
     * @param upgradeObserver
     */
    public void registerObserver(UpgradeObserver upgradeObserver) {
        // Duplicates are allowed: the same observer added twice is notified twice, and each
        // unregisterObserver call removes one entry.
        if (listObserver == null) {
            listObserver = new ArrayList<>();
        }
        listObserver.add(upgradeObserver);
    }

    /**
     * 开始升级
     */
    public void startUpgrade() {
        // A task starts once; any later call, including one after a stop or failure, returns
        // silently.
        if (this.status != UniMPUpgradeTask.STATUS_DEFAULT) {
            return;
        }

        // Versions are read at start time, not at construction. Example: target 5 with loaded 3
        // and local 5 takes the local path, target 6 downloads, and target 3 fails with
        // ERROR_CODE_LOW_VERSION.
        int mpVersion = MiniProgramManage.getInstance().getMPVersion(appid);
        int mpLocalVersion = MPConfig.getMPLocalVersion(appid);

        if (version > mpVersion && version > mpLocalVersion) {// 通过网络升级小程序
            upgrade();
        } else if (version > mpVersion && version <= mpLocalVersion) {//本地升级小程序
            localUpgrade();
        } else {
            this.status = STATUS_ERROR;
            this.errorCode = ERROR_CODE_LOW_VERSION;
            this.message = "更新版本低于安装版本";
            notifyObservers();
        }
    }

    /**
     * 注销升级事件通知
     *
     * @param upgradeObserver
     */
    public void unregisterObserver(UpgradeObserver upgradeObserver) {
        if (listObserver == null) {
            return;
        }
        listObserver.remove(upgradeObserver);

    }

    /**
     * Called synchronously from notifyObservers on whichever thread changed the state, with this
     * task as the argument.
     */
    public interface UpgradeObserver {
        void onUpdate(UniMPUpgradeTask task);
    }

}
