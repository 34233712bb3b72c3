package com.zalvarex.itinerary.viewModel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.bean.UploadFileInfo;
import com.base.library.http.model.ResponseData;
import com.base.library.util.PhotoUtil;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.NetFileBean;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.req.AddRemarkReq;

import error.ErrorCode;

import g6.m_2;
import g6.p_2;
import g6.v_2;

import rx.disposable.b_2;
import rx.disposable.c_2;

import java.io.File;
import java.util.List;

import net.ellazo.CustomerServiceApi;
import net.ellazo.NetworkClient;

/**
 * Backs the schedule edit dialog: adding a remark and uploading picked images.
 */
public class ScheduleEditDialogViewModel extends BaseViewModel {

    public LiveData addRemark(AddRemarkReq body) {
        return request(getApi(ApiItinerary.class).requestDddRemark(body));
    }

    /**
     * Posts once: a success list, or NET_ERROR_NET_DATA_PARSING on error. A file that fails to
     * compress or upload becomes an empty UploadFileInfo with no uploadPath, which isUploaded
     * rejects. The list can therefore be shorter than uploadData, or empty.
     */
    public LiveData<ResponseData<List<UploadFileInfo>>> uploadFiles(List<Uri> uploadData) {
        final MutableLiveData<ResponseData<List<UploadFileInfo>>> liveData = new MutableLiveData<>();
        m_2.G(uploadData)
                .w(this::uploadUriAsync)        // 上传异步
                .v(ScheduleEditDialogViewModel::isUploaded)
                .Y()                                // 聚合成 List<UploadFileInfo>
                .e(i6.a_2.a())
                .a(new v_2<List<UploadFileInfo>>() {
                    @Override public void a(c_2 d) {
                        // Stored in mCompositeDisposable, the same container onCleared calls e()
                        // on.
                        mCompositeDisposable.c(d);
                    }
                    @Override public void onSuccess(List<UploadFileInfo> uploadInfoList) {
                        // postValue is accepted from any thread, so this works whichever thread
                        // delivers the result.
                        liveData.postValue(ResponseData.createSuccess(uploadInfoList));
                    }
                    @Override public void onError(Throwable e) {
                        liveData.postValue(ResponseData.createError(ErrorCode.NET_ERROR_NET_DATA_PARSING));
                    }
                });

        return liveData;
    }

    /**
     * 将 Uri 变成一个异步任务，内部执行上传逻辑。
     */
    private p_2 uploadUriAsync(Uri uri) {
        return m_2
                .F(() -> uploadFile(uri))
                .U(d7.a_2.c())
                .N(ScheduleEditDialogViewModel::emptyUploadFileInfo); // 出错兜底
    }

    /**
     * 上传文件，返回 UploadFileInfo（若失败返回空对象）
     *
     * @param uri 图片 Uri
     * @return UploadFileInfo（失败或未上传返回空对象，不能为 null）
     */
    private UploadFileInfo uploadFile(Uri uri) {
        // A null or missing compressed file yields an empty UploadFileInfo without any request.
        File file = PhotoUtil.compressUriToFile(uri);
        UploadFileInfo uploadFileInfo;
        if (file != null && file.exists()) {
            uploadFileInfo = new UploadFileInfo();
            uploadFileInfo.localOriginalPath = file.getPath();
            uploadFileInfo.localPath = file.getPath();

            ResponseData resp = (ResponseData) getApi(CustomerServiceApi.class)
                    .uploadMultipart(NetworkClient.createFilePart(file)).b();
            // On a null, unsuccessful or data-less response, the local paths set above are dropped
            // as well. The result either has uploadPath plus local paths or nothing at all.
            if (resp != null && resp.isSuccess() && resp.getData() != null) {
                uploadFileInfo.uploadPath = ((NetFileBean) resp.getData()).fileUrl;
                uploadFileInfo.uploadKey = ((NetFileBean) resp.getData()).fileKey;
            } else {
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
        // Never returns null; the Throwable is ignored.
        return new UploadFileInfo();
    }

    /**
     * 判断上传是否成功（仅保留 uploadPath 非空的）
     */
    private static boolean isUploaded(UploadFileInfo uploadFileInfo) {
        // Both null and "" count as not uploaded.
        return uploadFileInfo.uploadPath != null && !uploadFileInfo.uploadPath.isEmpty();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        b_2 compositeDisposable = mCompositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.e();
        }
    }
}
