/*
 * Holds the state of the scan screen: the chosen scan type, taken from a shared repository list,
 * and the upload of the captured image. uploadImage sends a bitmap as a multipart request and
 * reports through progressData, first as coarse progress steps, then as success with 100 or an
 * error. On success the returned file url is stored for getFileUrl, and cancelUpload disposes a
 * pending upload and forgets its url.
 */
package com.zalvarex.objscan.viewModel;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.NetFileBean;
import com.zalvarex.objscan.model.ObjectScannerType;

import download.ProgressRequestBody;

import net.ellazo.CustomerServiceApi;
import net.ellazo.NetworkClient;

import io.reactivex.disposables.Disposable;

import scanner.ObjectScannerTypeRepository;

import error.ErrorCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * <p>
 * 类描述:     扫描页面逻辑处理类 <br/>
 */
public class ObjectScannerVM extends BaseViewModel {
    /**
     * Progress updates travel as error responses with the PROGRESS_CHANGE code and the step in
     * data; that code is what separates them from real failures.
     */
    public MutableLiveData<ResponseData> progressData = new MutableLiveData<>();
    public ObjectScannerType scannerType;
    /**
     * Set by uploadImage and cleared by cancelUpload or a successful reply.
     */
    public Disposable uploadDisposable;
    public String imagePath;
    public String scenicId;
    /**
     * 上传图片地址
     */
    public String fileUrl;

    public static String assignFileUrl(ObjectScannerVM viewModel, String fileUrl) {
        viewModel.fileUrl = fileUrl;
        return fileUrl;
    }

    public void cancelUpload() {
        // Does nothing once the reply has cleared the disposable, so a stored fileUrl survives.
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
            uploadDisposable = null;
            fileUrl = null;
        }
    }
    /**
     * @descript 获取扫描类型
     * @return ObjectScannerType
     */
    public ObjectScannerType getScannerType() {
        // Falls back to the first type of the repository list when none has been chosen.
        if (scannerType == null) {
            return getScannerTypes().get(0);
        }
        return scannerType;
    }

    /**
     * @descript 过滤扫描类型
     * @param filter
     * @return List<ObjectScannerType>
     */
    public List<ObjectScannerType> filterScannerTypes(String filter) {
        // A null or blank filter returns a copy of the whole list.
        if (filter == null || filter.trim().isEmpty()) {
            return new ArrayList<>(getScannerTypes());
        }
        // Each comma-separated token adds the first type whose type field equals it exactly, in
        // token order; tokens aren't trimmed, so in plant, animal the second token keeps its
        // leading space and matches nothing, and a repeated token adds the same type twice.
        String[] filters = filter.split(",");
        List<ObjectScannerType> results = new ArrayList<>();
        for (String f : filters) {
            for (ObjectScannerType type : getScannerTypes()) {
                if (f.equals(type.type)) {
                    results.add(type);
                    break;
                }
            }
        }
        return results;
    }

    /**
     * @descript 获取图像url
     * @return String
     */
    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * @descript 获取所有扫描类型
     * @return List<ObjectScannerType>
     */
    public List<ObjectScannerType> getScannerTypes() {
        return ObjectScannerTypeRepository.getInstance().getScannerTypes();
    }
    /**
     * @descript 设置扫描类型
     * @param scannerType
     */
    public void setScannerType(ObjectScannerType scannerType) {
        this.scannerType = scannerType;
    }
    /**
     * @descript 上传图片
     * @param bitmap
     */
    public void uploadImage(Bitmap bitmap) {
        Map<String,String> map = new HashMap<>();
        MultipartBody requestBody = NetworkClient.createBitmapRequest(bitmap, map, new ProgressRequestBody.UploadListener() {
            @Override
            public void onProgress(long transferred, long total) {
                // Example: 512 of 1024 bytes is 50 percent and posts 5; a full transfer posts 90
                // instead of 10, leaving 100 to the server's success reply.
                int progress = (int) ((transferred * 100) / total);
                ResponseData responseData = ResponseData.createError(ErrorCode.PROGRESS_CHANGE);
                responseData.data = progress / 10;
                if (progress == 100) {
                    responseData.data = 90;
                }
                progressData.postValue(responseData);
            }

            @Override
            public void onError(Exception error) {

            }

            @Override
            public void onComplete() {

            }
        });
        // 发起上传请求
        uploadDisposable = request(getApi(CustomerServiceApi.class).uploadToPublic((requestBody)), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                // Cleared first so a later cancelUpload leaves the url stored below in place.
                uploadDisposable = null;
                if (data.isSuccess()) {
                    assignFileUrl(ObjectScannerVM.this, ((NetFileBean) data.getData()).fileUrl);
                    progressData.postValue(ResponseData.createSuccess(100));
                } else {
                    progressData.postValue(ResponseData.createError(data.getCode(), data.getMessage()));
                }
            }

            @Override
            public void onFailure(IResultData data) {
                // A failed upload leaves any earlier fileUrl as it was.
                progressData.postValue(ResponseData.createError(data.getCode(), data.getMessage()));
            }
        });
    }
}
