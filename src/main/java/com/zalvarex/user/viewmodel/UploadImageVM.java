/*
 * Compresses a picked image, uploads it as a multipart file and reports the outcome through
 * LiveData. uploadImage runs the chain: ImageCompressor produces a JPEG, applyLocalPath records
 * that file's path, and uploadFile compresses it again, stores its path and Base64 text, and
 * returns the upload request. The reply's URL and key are then written onto the same
 * UploadFileInfo. That one UploadFileInfo instance is changed at each step, and it is the instance
 * the caller receives in a successful result.
 */
package com.zalvarex.user.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.bean.UploadFileInfo;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.ImageCompressor;
import com.base.library.util.PhotoUtil;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.NetFileBean;

import java.io.File;

import error.ErrorCode;
import net.ellazo.CustomerServiceApi;
import net.ellazo.NetworkClient;
import app.network.observer.ResultObserver;
import okhttp3.MultipartBody;
import org.reactivestreams.Publisher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UploadImageVM extends BaseViewModel {

    /**
     * Compression and upload run on the io scheduler and callbacks run on the main thread. Errors
     * reach the LiveData as new error results built from the original code and message.
     */
    public LiveData<IResultData<UploadFileInfo>> uploadImage(Context context, UploadFileInfo uploadFileInfo) {
        MutableLiveData liveData = new MutableLiveData<>();
        //压缩图片
        new ImageCompressor(context)
                .setFormat(Bitmap.CompressFormat.JPEG)
                .compress(new File(uploadFileInfo.localOriginalPath))
                .doOnNext((file) -> {
                    applyLocalPath(uploadFileInfo, (File) file);
                })
                .concatMap((file) -> {
                    return uploadFile(uploadFileInfo, context, (File) file);
                }) //-- 上传
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this) {
                    @Override
                    public void dispatchError(IResultData data) {
                        super.dispatchError(ResponseData.createError(data.getCode(), data.getMessage()));
                        liveData.postValue(ResponseData.createError(data.getCode(), data.getMessage()));
                    }

                    @Override
                    public void onSuccess(IResultData data) {
                        // A reply with no data gives no URL or key to record, so it is reported as
                        // a parsing error instead of a success.
                        if (data.getData() != null) {
                            uploadFileInfo.uploadPath = ((NetFileBean) data.getData()).fileUrl;
                            uploadFileInfo.thirdMark = ((NetFileBean) data.getData()).fileKey;
                            liveData.postValue(ResponseData.createSuccess(uploadFileInfo));
                        } else {
                            liveData.postValue(ResponseData.createError(ErrorCode.NET_ERROR_NET_DATA_PARSING));
                        }
                    }
                });
        return liveData;
    }

    public final Publisher uploadFile(UploadFileInfo uploadFileInfo, Context context, File uploadFile) {
        // Compresses the file at localPath a second time, so localPath must already hold the first
        // compression's output. The context must be an Activity because of the cast below.
        File compressFile = PhotoUtil.compressFileNamed(new File(uploadFileInfo.localPath), null);
        uploadFileInfo.localPath = compressFile.getAbsolutePath(); //保存处理后的文件的本地存储地址;
        uploadFileInfo.base64 = PhotoUtil.encodeFileToBase64(compressFile, (Activity) context);
        MultipartBody.Part filePart = NetworkClient.createFilePart(new File(uploadFileInfo.localPath));
        return getApi(CustomerServiceApi.class).uploadMultipartToPublic(filePart);
    }

    public static void applyLocalPath(UploadFileInfo uploadFileInfo, File file) {
        //保存压缩之后的文件到接口实体类中，用于上传;
        uploadFileInfo.localPath = file.getAbsolutePath();
    }

}
