/*
 * Backs the screen for correcting a scenic spot's information or rating it. loadFeedbackQuestions
 * fetches the rating options and question list for scenicId and feature, keeps one question per
 * first-level name and posts the response to feedbackResult. uploadPhoto uploads one photo and
 * reports progress, success or failure through one LiveData; the uploaded entries in photos later
 * supply the keys that submitFeedback sends with the text fields, rating and scenic id.
 */
package com.zalvarex.travel.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.bean.UploadFileInfo;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.FileUploader;
import com.zalvarex.travel.http.respond.FeedbackQuestionRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.scenic.api.ScenicApi;
import error.ErrorCode;
import net.ellazo.NetworkClient;

public class ScenicCorrectiveFeedbackVM extends BaseViewModel {

    /**
     * Images added for submission; getPhotos creates the list on first use.
     */
    public List<UploadFileInfo> photos;

    public List<UploadFileInfo> getPhotos() {
        if (photos == null) {
            photos = new ArrayList<>();
        }
        return photos;
    }
    /**
     * Reads photos directly, so photos must already exist; submitFeedback calls this only when
     * photos is non-empty.
     */
    public List photoKeys() {
        List keys = new ArrayList<>();
        for (int i = 0; i< photos.size(); i++) {
            keys.add(photos.get(i).uploadKey);
        }
        return keys;
    }

    /** 园区id */
    public String scenicId;

    public String questionType;

    public String feature;

    /** 反馈问题列表, 获取景区反馈类型返回*/
    public List<FeedbackQuestionRes.QuestionErrorInfo> feedbackQuestions;

    /** 按一级问题去重后的反馈问题  */
    public List<FeedbackQuestionRes.QuestionErrorInfo> selectedQuestions;

    /**
     * 评分内容 ,  获取景区反馈类型返回
     */
    public List<String> ratingContents;

    public MutableLiveData<IResultData> feedbackResult = new MutableLiveData<>();

    /**
     *   获取景区反馈类型
     */
    public void loadFeedbackQuestions() {
        Map<String, String> param = new HashMap<>();
        param.put("scenicId", scenicId);
        param.put("feature", feature);
        request(NetworkClient.getService(ScenicApi.class).queryFeedbackConfig(param), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData mResultData) {
                // A response whose isSuccess is false leaves the earlier lists in place but is
                // still posted below.
                if (mResultData.isSuccess()) {
                    ratingContents = ((FeedbackQuestionRes) mResultData.getData()).ratingContentJson;
                    feedbackQuestions = ((FeedbackQuestionRes) mResultData.getData()).feedbackQuestionResList;
                    selectedQuestions = new ArrayList<>();
                    Set<String> firstQNameSet = new HashSet<>();
                    for (FeedbackQuestionRes.QuestionErrorInfo errorInfo : selectedQuestions) {
                        if (errorInfo.firstQuestion != null) {
                            firstQNameSet.add(errorInfo.firstQuestion);
                        }
                    }
                    // Keeps the first entry for each first-level question and drops entries
                    // without one; for example A1, A2, B1 becomes A1, B1.
                    for (FeedbackQuestionRes.QuestionErrorInfo errorInfo : feedbackQuestions) {

                        if (errorInfo.firstQuestion != null) {
                            //  过滤相同的
                            if (!firstQNameSet.contains(errorInfo.firstQuestion)) {
                                selectedQuestions.add(errorInfo);
                                firstQNameSet.add(errorInfo.firstQuestion);
                            }
                        }
                    }

                    // 少于两个一级问题时清空
                    if (selectedQuestions.size()==1||selectedQuestions.size()==0) {
                        selectedQuestions.clear();
                    }
                }
                feedbackResult.postValue(mResultData);
            }

            @Override
            public void onFailure(IResultData mResultData) {
                feedbackResult.postValue(mResultData);
            }
        });
    }

    /**
     * Optional fields are left out when empty, the rating and its detail are sent only when star
     * is non-zero, and photo keys come from the photos field.
     */
    public MutableLiveData submitFeedback(int star, List starDetail, String questionname, String questionpart, String remark, List photoKeys) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(scenicId)) {
            params.put("scenicId", scenicId);
        }
        params.put("feature", feature);
        params.put("device", "ANDROID");
        params.put("userId", ServiceHelper.getUserId2());
        params.put("userPhone", ServiceHelper.getUserPhone());
        if (!TextUtils.isEmpty(questionname)) {
            params.put("errorType", questionname);
        }
        if (!TextUtils.isEmpty(questionpart)) {
            params.put("secondErrorType", questionpart);
        }
        if (!TextUtils.isEmpty(remark)) {
            params.put("errorContent", remark);
        }
        if (star!=0) {
            params.put("rating", star);
            params.put("ratingDetailJson", starDetail);
        }
        if (!StringUtils.isEmptyList(photos)) {
            params.put("photos", photoKeys());
        }

        // Returns the LiveData that the base class request fills with the server result.
        return request(getApi(ScenicApi.class).submitFeedback(params));
    }

    public LiveData<IResultData> uploadPhoto(UploadFileInfo info) {
        MutableLiveData<IResultData> result = new MutableLiveData<>();
        FileUploader fileUploader = new FileUploader();
        // Falls back to the original file when no compressed path is set; if both paths are null
        // the path stays null.
        if (info.localPath == null) {    //没有压缩路径时使用原图路径
             info.localPath = info.localOriginalPath == null? info.localPath : info.localOriginalPath;
        }
        fileUploader.upload(info, new FileUploader.UploadListener() {
            @Override
            public void onSuccess(UploadFileInfo info) {
                result.postValue(ResponseData.createSuccess(info));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // The uploader's error code is not passed on; every failure is posted with code 1
                // and the message.
                result.postValue(ResponseData.createError(1, errorMsg));

            }

            @Override
            public void onProgress(int progress) {
                info.progress = progress;
                // Progress uses an error-type response with ErrorCode.PROGRESS_CHANGE that carries
                // the updated info, so observers must check the code to tell progress apart from a
                // real failure.
                ResponseData data = ResponseData.createError(ErrorCode.PROGRESS_CHANGE);
                data.data = info;
                result.postValue(data);
            }
        });
        return result;
    }

}
