/*
 * Saves a remark and uploads a batch of image Uris for the schedule edit dialog. uploadFiles gives
 * each Uri its own io-thread task, where uploadFile compresses the image and blocks on the
 * multipart upload. A failure inside a task becomes an empty UploadFileInfo, which isUploaded then
 * drops. The remaining results are collected into one list and delivered on the main thread as a
 * single ResponseData. The subscription is added to mCompositeDisposable, which onCleared
 * disposes.
 */
package com.zalvarex.itinerary.viewModel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.bean.UploadFileInfo;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.PhotoUtil;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.NetFileBean;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.req.AddRemarkReq;

import error.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import net.ellazo.CustomerServiceApi;
import net.ellazo.NetworkClient;

public class ScheduleEditDialogViewModel extends BaseViewModel {

    public LiveData<? extends IResultData> addRemark(AddRemarkReq body) {
        return request(getApi(ApiItinerary.class).requestDddRemark(body));
    }

    public LiveData<ResponseData<List<UploadFileInfo>>> uploadFiles(List<Uri> uploadData) {
        final MutableLiveData<ResponseData<List<UploadFileInfo>>> liveData = new MutableLiveData<>();
        // flatMap runs the uploads concurrently, so the collected list can be in a different order
        // than uploadData. Failed uploads are dropped instead of failing the batch, so a success
        // result may hold fewer items than were given, or none.
        Observable.fromIterable(uploadData)
                .flatMap(this::uploadUriAsync)        // 上传异步
                .filter(ScheduleEditDialogViewModel::isUploaded)
                .toList()                                // 聚合成 List<UploadFileInfo>
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<UploadFileInfo>>() {
                    @Override public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                    @Override public void onSuccess(List<UploadFileInfo> uploadInfoList) {
                        liveData.postValue(ResponseData.createSuccess(uploadInfoList));
                    }
                    // onErrorReturn already absorbs errors from each upload task, so only failures
                    // outside a single task reach this point.
                    @Override public void onError(Throwable e) {
                        liveData.postValue(ResponseData.createError(ErrorCode.NET_ERROR_NET_DATA_PARSING));
                    }
                });

        return liveData;
    }

    /**
     * 将 Uri 变成一个异步任务，内部执行上传逻辑。
     */
    private ObservableSource<UploadFileInfo> uploadUriAsync(Uri uri) {
        // The subscribeOn on each inner Observable lets the uploads run in parallel on the io
        // pool; without it, each blocking upload would run one after another on the thread that
        // subscribed.
        return Observable
                .fromCallable(() -> uploadFile(uri))
                .subscribeOn(Schedulers.io())
                .onErrorReturn(ScheduleEditDialogViewModel::emptyUploadFileInfo); // 出错兜底
    }

    /**
     * 上传文件，返回 UploadFileInfo（若失败返回空对象）
     *
     * @param uri 图片 Uri
     * @return UploadFileInfo（失败或未上传返回空对象，不能为 null）
     */
    private UploadFileInfo uploadFile(Uri uri) {
        // compressUriToFile may give null or a missing file. Both cases yield an empty
        // UploadFileInfo rather than null, because RxJava rejects null values from fromCallable.
        File file = PhotoUtil.compressUriToFile(uri);
        UploadFileInfo uploadFileInfo;
        if (file != null && file.exists()) {
            uploadFileInfo = new UploadFileInfo();
            uploadFileInfo.localOriginalPath = file.getPath();
            uploadFileInfo.localPath = file.getPath();

            // blockingFirst waits on the current io thread for the response. An exception thrown
            // here leaves fromCallable and becomes an empty result through onErrorReturn.
            ResponseData resp = (ResponseData) getApi(CustomerServiceApi.class)
                    .uploadMultipart(NetworkClient.createFilePart(file)).blockingFirst();
            if (resp != null && resp.isSuccess() && resp.getData() != null) {
                uploadFileInfo.uploadPath = ((NetFileBean) resp.getData()).fileUrl;
                uploadFileInfo.uploadKey = ((NetFileBean) resp.getData()).fileKey;
            } else {
                // A new object drops the local paths set above and leaves uploadPath null, so
                // isUploaded filters this entry out.
                uploadFileInfo = new UploadFileInfo();
            }
        } else {
            uploadFileInfo = new UploadFileInfo();
        }

        return uploadFileInfo;
    }

    /**
     * 发生异常时的兜底策略（避免上游被错误中断）
     */
    private static UploadFileInfo emptyUploadFileInfo(Throwable e) {
        return new UploadFileInfo();
    }

    /**
     * 判断上传是否成功（仅保留 uploadPath 非空的）
     */
    private static boolean isUploaded(UploadFileInfo uploadFileInfo) {
        return uploadFileInfo.uploadPath != null && !uploadFileInfo.uploadPath.isEmpty();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing stops uploads still running when the ViewModel is cleared, so their observer
        // callbacks do not run afterwards.
        CompositeDisposable compositeDisposable = mCompositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
