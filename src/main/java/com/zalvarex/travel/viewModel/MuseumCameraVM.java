/*
 * Uploads a camera bitmap for exhibit recognition in the museum given by museumId, and turns a
 * recognized exhibit into a one-item audio group. recognizeBitmap builds a request body that
 * carries a museumId header and a progress listener. uploadRecognition sends it and keeps the
 * Disposable so cancelRecognition can stop it. Upload progress, the success result and failures
 * all arrive on recognitionState as ResponseData and are told apart by code, while the recognized
 * list is stored in recognizedItems. museumId must be set before these calls, because it goes into
 * the header, the group id, the group tag and the style lookup.
 */
package com.zalvarex.travel.viewModel;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.util.UnstableApi;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.bean.AudioStyleSaveBean;
import com.zalvarex.travel.bean.MuseumRecognitionBean;
import app.scenic.api.ScenicApi;
import download.ProgressRequestBody;
import net.ellazo.NetworkClient;
import error.ErrorCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UnstableApi
public class MuseumCameraVM extends AudioPlayerListVM
{
    //博物馆id
    public String museumId;
    public String sceneId;
    //识别请求
    public io.reactivex.disposables.Disposable recognitionDisposable;
    //识别结果
    public MutableLiveData recognitionState = new MutableLiveData();
    /**
     * Assigned before the success state is posted, so an observer of recognitionState can read it
     * when that state arrives.
     */
    public List<MuseumRecognitionBean> recognizedItems;

    /**
     * 取消识别 网络请求
     */
    public void cancelRecognition()
    {
        if (this.recognitionDisposable != null)
        {
            this.recognitionDisposable.dispose();
            // Setting the reference to null makes repeated calls do nothing.
            this.recognitionDisposable = null;
        }
    }

    /**
     * 创建音频
     * @param bean
     * @return
     */
    public AudioGroup buildShowpieceGroup(MuseumRecognitionBean bean)
    {
        AudioGroupIDFactory.GroupIDBean groupIdBean = AudioGroupIDFactory.getInstance().getGroupIdBeanByType("MuseumType_SHOWPIECE");
        AudioGroup group = new AudioGroup();
        // The group id combines the exhibit's innerId, its exhibitionId and the museum id through
        // the showpiece id bean.
        group.setGroupID(groupIdBean.createGroupId(bean.innerId, bean.exhibitionId, this.museumId));
        group.setGroupName(bean.name);
        group.setTag(this.museumId);
        AudioItem audioItem = new AudioItem();
        audioItem.id = bean.innerId;
        audioItem.groupId = group.getGroupID();
        audioItem.name = bean.name;
        audioItem.album = bean.getFirstPhoto();
        audioItem.albums = bean.imgs;
        audioItem.setVoiceObjectKey(bean.objectKey);
        audioItem.type = 4;
        // The voice and background-music choices come from the style stored for this museum;
        // needBgMusic is true only when the stored value is 1.
        AudioStyleSaveBean styleBean = AudioControllerUtil.querySelectStyleAudioStyle(museumId);//获取当前选中音频风格
        audioItem.voiceId = styleBean.voiceId;
        audioItem.needBgMusic = styleBean.needBgMusic == 1;
        // No direct URL is set, and the item carries the object key instead.
        audioItem.voiceUrl = null;
        audioItem.isAllowPlayer = true;
        // The item's tag is the exhibition id, while the group's tag is the museum id.
        audioItem.tag = bean.exhibitionId;
        List<AudioItem> audioItems = new ArrayList<>();
        audioItems.add(audioItem);
        group.setListAudio(audioItems);
        return group;
    }

    /**
     * 上传监听器
     *
     * @return
     */
    public final ProgressRequestBody.UploadListener createProgressListener()
    {
        return new ProgressRequestBody.UploadListener()
        {
            @Override
            public void onProgress(long progress, long total)
            {
                // Example: 512 of 2048 bytes gives percent 25 and data 2. At 2048 of 2048, percent
                // is 100 and data is set to 90.
                int percent = (int) (progress * 100 / total);
                // Progress is posted as an error-coded ResponseData with PROGRESS_CHANGE, so
                // observers can tell it apart from the final result.
                ResponseData data = ResponseData.createError(ErrorCode.PROGRESS_CHANGE);
                data.data = percent / 10;
                if (percent == 100)
                {
                    data.data = 90;
                }
                recognitionState.postValue(data);
            }

            @Override
            public void onError(Exception e)
            {

            }

            @Override
            public void onComplete()
            {

            }

        };
    }

    /**
     * 上传识别照片
     *
     * @param bitmap
     */
    public void recognizeBitmap(Bitmap bitmap)
    {
        Map<String, String> headers = new HashMap<>();
        headers.put("museumId", this.museumId);
        okhttp3.RequestBody requestBody = NetworkClient.createBitmapRequest(bitmap, headers, createProgressListener());
        this.uploadRecognition(requestBody);
    }

    /**
     * 上传识别照片
     */
    public final void uploadRecognition(okhttp3.RequestBody requestBody)
    {
        // The Disposable returned by request is kept for cancelRecognition.
        this.recognitionDisposable = this.request(this.getApi(ScenicApi.class).recognizeImage(requestBody), new NetworkClient.ResultCallback()
        {
            @Override
            public void onSuccess(IResultData data)
            {
                if (data.isSuccess())
                {
                    recognizedItems = (List<MuseumRecognitionBean>) data.getData();
                    recognitionState.postValue(ResponseData.createSuccess(100));
                }
                else
                {
                    // A response that arrives but is not successful is reported with its own code
                    // and message, in the same shape as a transport failure below.
                    recognitionState.postValue(ResponseData.createError(data.getCode(), data.getMessage()));
                }
            }

            @Override
            public void onFailure(IResultData data)
            {
                recognitionState.postValue(ResponseData.createError(data.getCode(),data.getMessage()));
            }
        });
    }
}
