/*
 * Decides whether to show a new-message marker or a notice list. loadMessages first requests
 * error-correction notices. When that response is successful and its data map has a non-empty
 * "type", the type goes to messageType and the chain ends. Otherwise the favorite-notice list is
 * requested, and a non-empty result goes to messageList. A separate five-second countdown posts
 * true to timeoutFlag; startTimer replaces any running timer, and cancelTimer and onCleared stop
 * it.
 */
package com.zalvarex.travel.viewModel;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.ResponseData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.travel.bean.ScenicCollectBean;

import app.network.observer.CodedResultObserver;
import app.scenic.api.ScenicApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageComponentVM extends BaseViewModel
{
    public //通知数据
    MutableLiveData<List<ScenicCollectBean>> messageList = new MutableLiveData<>();
    //消息类型 用来判断按钮是否展示新消息
    public MutableLiveData<String> messageType = new MutableLiveData();

    /**
     * 是否超时的标志为
     */
    public MutableLiveData<Boolean> timeoutFlag = new MutableLiveData();
    /**
     * 定时器 控制请求的超时时间
     */
    public CountDownTimer countDownTimer;

    /**
     * 停止定时器请求
     */
    public void cancelTimer()
    {
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            // Setting the field to null lets startTimer and repeated cancels see that no timer is
            // running.
            countDownTimer = null;
        }
    }

    /**
     * 开启定时器请求 默认5秒
     */
    public void startTimer()
    {
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Counts down 5000 ms in 1000 ms ticks. Only the finish matters, because the tick callback
        // does nothing.
        countDownTimer = new CountDownTimer(5000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {

            }

            @Override
            public void onFinish()
            {
                //表示 5 秒钟以上 请求超时
                timeoutFlag.postValue(true);
            }
        };
        countDownTimer.start();
    }

    /**
     * 处理接口数据的展示情况
     *
     * @param data
     * @return
     */
    public final org.reactivestreams.Publisher resolveResponse(ResponseData data)
    {
        if (data.isSuccess())
        {
            if (data.getData() != null)
            {
                // The data is cast to a Map, so a successful response is expected to carry a map
                // payload.
                if (((Map) data.getData()).get("type") != null)
                {
                    String type = (String) ((Map) data.getData()).get("type");
                    //这里有 MessageComponentVM 新消息
                    if (!TextUtils.isEmpty(type))
                    {
                        messageType.postValue(type);//存在消息类型
                        // An empty Flowable emits nothing and completes, so concatMap passes no
                        // item to the observer and messageList keeps its old value.
                        return io.reactivex.Flowable.empty();//已有新消息 不再请求通知列表
                    }
                }
            }
        }
        //请求通知列表
        return getApi(ScenicApi.class).listFavoriteNotices(new HashMap<>());
    }

    /**
     * 加载通知信息数据
     */
    public void loadMessages()
    {
        // The observer receives results on the main thread, because the chain below runs its
        // requests on the io scheduler and observes on AndroidSchedulers.mainThread.
        CodedResultObserver resultObserver = new CodedResultObserver(this, false)
        {
            @Override
            public void onSuccess(int code, Object list)
            {
                postList(code, (List) list);
            }

            public void postList(int code, List data)
            {
                // A null or empty list is not posted, so the previous list stays in place.
                if (!StringUtils.isEmptyList(data))
                {
                    messageList.postValue(data);
                }
            }

            @Override
            public void onError(Throwable throwable)
            {
                super.onError(throwable);
            }

            // Overridden with an empty body, so the base class completion handling does not run.
            @Override
            public void onComplete()
            {
            }
        };

        //先请求消息类型 再决定是否请求通知列表
        getApi(ScenicApi.class).listErrorCorrectionNotices(new HashMap<>()).concatMap(data -> resolveResponse((ResponseData) data)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(resultObserver);
    }

    /**
     * 界面销毁时停止定时器请求
     */
    @Override
    public void onCleared()
    {
        super.onCleared();
        // Cancelling here stops a pending countdown from posting to timeoutFlag after the view
        // model is cleared.
        cancelTimer();
    }
}
