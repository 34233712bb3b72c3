/*
 * Backs the feedback form. uploadFile sends one image through FileUploader and streams its
 * progress, success or failure over a LiveData of its own. The list returned by getUploadedFiles
 * holds UploadFileInfo items, and submitFeedback joins their upload keys into a single imgKey
 * field next to the text fields.
 */
package com.zalvarex.user.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.bean.UploadFileInfo;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.util.FileUploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiService;

import error.ErrorCode;

public class FeedBackVM extends BaseViewModel {
    /**
     * Raw list whose elements must be UploadFileInfo, because submitFeedback casts each one; it
     * stays null until getUploadedFiles creates it.
     */
    public List uploadedFiles;

    public List getUploadedFiles(){
        if(uploadedFiles == null) uploadedFiles = new ArrayList();

        return uploadedFiles;
    }

    public MutableLiveData<IResultData<Object>> submitFeedback(String questionType,String content,String phone){
        Map<String, String> map = new HashMap<>();
        map.put("questionType", questionType);
        map.put("feedbackContent", content);
        map.put("tel", phone);
        map.put("device", "ANDROID");

        if (!StringUtils.isEmptyList(uploadedFiles)){
            // Keys are joined in list order, so keys k1, k2 and k3 give "k1,k2,k3"; a null or
            // empty list leaves imgKey out entirely.
            StringBuilder imgKey = new StringBuilder(((UploadFileInfo)uploadedFiles.get(0)).uploadKey);
            for (int i = 1; i < uploadedFiles.size(); i++) {
                imgKey.append(",").append(((UploadFileInfo) uploadedFiles.get(i)).uploadKey);
            }
            map.put("imgKey",imgKey.toString());
        }

        return request(getApi(ApiService.class).submitFeedback(map));
    }

    public LiveData<IResultData<UploadFileInfo>> uploadFile(UploadFileInfo uploadFileInfo){
        MutableLiveData resultLiveData = new MutableLiveData<>();

        FileUploader fileUploader = new FileUploader();

        if (uploadFileInfo.localPath == null){
            // Falls back to the original path when no local path is set; if both are null, the
            // path stays null.
            uploadFileInfo.localPath = uploadFileInfo.localOriginalPath!=null?uploadFileInfo.localOriginalPath:uploadFileInfo.localPath;
        }

        fileUploader.upload(uploadFileInfo, new FileUploader.UploadListener() {
            @Override
            public void onSuccess(UploadFileInfo uploadFileInfo) {
                resultLiveData.postValue(ResponseData.createSuccess(uploadFileInfo));
            }

            @Override
            public void onFailure(String tag, String msg) {
                // Every upload failure is reported with error code 1 and the uploader's message.
                resultLiveData.postValue(ResponseData.createError(1,msg));
            }

            @Override
            public void onProgress(int progress) {
                uploadFileInfo.progress = progress;
                // Progress is posted as an error-type response with the PROGRESS_CHANGE code and
                // the updated info as data, so observers must check that code before treating a
                // response as a failure.
                ResponseData success = ResponseData.createError(ErrorCode.PROGRESS_CHANGE);
                success.data = uploadFileInfo;
                resultLiveData.postValue(success);
            }
        });

        return resultLiveData;
    }
}
