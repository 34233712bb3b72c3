/*
 * Uploads a local file through three chained network steps built in buildUploadObservable. The
 * server's getSignUrlUpload call returns a signed URL and a file key. uploadWithCredentials sends
 * the file there with a blocking HTTP PUT and then requests a private URL for the key, and
 * applyUploadPath writes that URL into the UploadFileInfo. The same UploadFileInfo is mutated
 * along the way (fileName, uploadKey, uploadPath) and finally emitted, and upload reports the
 * outcome through UploadListener on the main thread.
 */
package com.zalvarex.common.util;

import io.reactivex.subscribers.DisposableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Publisher;
import io.reactivex.Flowable;
import android.net.Uri;
import android.text.TextUtils;

import com.base.library.bean.UploadFileInfo;
import com.base.library.http.model.ResponseData;

import download.ProgressRequestBody;
import lombok.SneakyThrows;
import net.ellazo.AdvertTrackingApi;
import net.ellazo.NetworkClient;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件上传，通过签名地址直传
 */
public class FileUploader {

    /**
     * 使用签名地址上传文件，成功后获取私有访问地址
     */
    @SneakyThrows
    public final Publisher uploadWithCredentials(final UploadFileInfo uploadFileInfo, UploadListener listener,
                                              AdvertTrackingApi api,
                                              ResponseData result) throws IOException {
        // @SneakyThrows lets this checked Exception escape undeclared; inside flatMap it becomes
        // the stream's error, so upload reports it through onFailure with the server's message.
        if (!result.isSuccess()) {
            throw new Exception(result.getMessage());
        }
        // The response data must be a Map; fileKey names the stored object and fileUrl is the
        // signed PUT target used below.
        String uploadKey = ((Map<String, String>) result.getData()).get("fileKey");
        String signUrl = ((Map<String, String>) result.getData()).get("fileUrl");
        // A non-empty uploadPath is treated as the local file to send, otherwise
        // localOriginalPath; buildUploadObservable makes the same choice when deriving fileName.
        String filePath = TextUtils.isEmpty(uploadFileInfo.uploadPath) ? uploadFileInfo.localOriginalPath : uploadFileInfo.uploadPath;
        boolean uploaded = false;
        if (!TextUtils.isEmpty(filePath)) {
            uploaded = putFileToUrl(signUrl, filePath, null, listener);
        } else if (uploadFileInfo.localUri != null) {
            uploaded = putFileToUrl(signUrl, null, uploadFileInfo.localUri, listener);
        }
        if (uploaded) {
            // The key is kept on the info and sent as objectKey to ask for a private URL, whose
            // response flows on to applyUploadPath.
            uploadFileInfo.uploadKey = uploadKey;
            //获取私有访问的路径
            Map<String, String> params = new HashMap();
            params.put("objectKey", uploadKey);
            return api.getPrivateUrl(params);
        } else {
            // Also reached when the PUT returns a non-2xx status.
            throw new Exception("上传失败");
        }
    }

    /**
     * Replaces uploadPath with the private URL from the second response and returns the same
     * instance, which upload passes to onSuccess; an unsuccessful response throws with its
     * message.
     */
    @SneakyThrows
    public static UploadFileInfo applyUploadPath(UploadFileInfo uploadFileInfo, ResponseData result) {
        if (result.isSuccess()) {
            String fileUrl = ((Map<String, String>) result.getData()).get("fileUrl");
            uploadFileInfo.uploadPath = fileUrl;
            return uploadFileInfo;
        } else {
            throw new Exception(result.getMessage());
        }
    }

    /**
     * 上传文件
     *
     * @param fileUrl       签名上传地址
     * @param filePath      文件路径
     * @param originAddress 文件Uri
     * @param listener      监听
     */
    public final boolean putFileToUrl(String fileUrl, String filePath, Uri originAddress, UploadListener listener) throws IOException {

        // A new client is built for each upload, with connect, read and write timeouts of 60
        // seconds each.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        ProgressRequestBody.UploadListener uploadListener = new ProgressRequestBody.UploadListener() {
            @Override
            public void onProgress(long progress, long max) {
                // Turns byte counts into a percentage, e.g. 512 of 2048 bytes gives 512*100/2048 =
                // 25; the multiply is done in long, and max > 0 skips reports for a zero or
                // negative length.
                if (listener != null && max > 0) {
                    listener.onProgress((int) (progress * 100 / max));
                }
            }

            // Errors and completion are ignored here; success is decided by the HTTP status
            // instead.
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onComplete() {
            }
        };
        ProgressRequestBody uploadRequestBody = null;
        // A file path wins over the Uri; with neither there is no body and false is returned
        // without any request.
        if (!TextUtils.isEmpty(filePath)) {
            uploadRequestBody = new ProgressRequestBody
                    (new File(filePath),
                            uploadListener);
        } else if (originAddress != null) {
            uploadRequestBody = new ProgressRequestBody(originAddress, uploadListener);
        }
        if (uploadRequestBody == null) {
            return false;
        }
        uploadRequestBody.setContentType(null);
        Request.Builder requestBuilder = new Request.Builder()
                .url(fileUrl);
        requestBuilder.put(uploadRequestBody);
        // try-with-resources closes the response; only a 2xx status counts as uploaded, and
        // network failures surface as IOException.
        try (Response response = httpClient.newCall(requestBuilder.build()).execute()) {
            return response.isSuccessful();
        }
    }


    public void upload(final UploadFileInfo uploadFileInfo, final UploadListener listener) {
        buildUploadObservable(uploadFileInfo, listener)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleInfo((UploadFileInfo) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error is reported with status code "-1" and the throwable's
                        // message, which may be null.
                        listener.onFailure("-1", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleInfo(UploadFileInfo info) {
                        listener.onSuccess(info);
                    }
                });
    }

    public final Flowable buildUploadObservable(final UploadFileInfo uploadFileInfo, final UploadListener listener) {
        //getFileName
        if (uploadFileInfo.fileName == null) {
            String path = TextUtils.isEmpty(uploadFileInfo.uploadPath) ? uploadFileInfo.localOriginalPath : uploadFileInfo.uploadPath;
            if (path != null) {
                uploadFileInfo.fileName = new File(path).getName();
            }
        }
        AdvertTrackingApi api = NetworkClient.getService(AdvertTrackingApi.class);
        Map<String, String> params = new HashMap();
        params.put("fileName", uploadFileInfo.fileName);
        return api.getSignUrlUpload(params)
                .flatMap(responseData -> uploadWithCredentials(uploadFileInfo, listener, api, (ResponseData) responseData))
                .map(responseData -> applyUploadPath(uploadFileInfo, (ResponseData) responseData))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * onSuccess and onFailure arrive on the main thread through upload; onProgress receives
     * percentages from the request body's progress callback.
     */
    public interface UploadListener {
        void onSuccess(UploadFileInfo uploadFileInfo);

        void onFailure(String errorStatusCode, String msg);

        void onProgress(int progress);
    }

}
