package api;

import com.base.library.http.model.ResponseData;
import com.zalvarex.objscan.model.ShareSloganRes;

import io.reactivex.Flowable;

import java.util.Map;

import app.http.convert.EncryptRequest;
import app.http.convert.DecryptResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Object scanner's gateway calls (tour gateway, encrypted request and response like ScenicApi).
 * The answer text itself arrives over the SSE stream opened with the same bizId.
 */
public interface ObjectScanApi {

    /**
     * 发送识别结果提问 (message, source, scenicId, bizId); the data is the conversation id
     */
    @DecryptResponse
    @EncryptRequest
    @POST("gpt/chat/app/send")
    Flowable<ResponseData<String>> sendGptMessage(@Body Map<String, String> body);

    /**
     * 停止生成 (conversationId, bizId, source)
     */
    @DecryptResponse
    @EncryptRequest
    @POST("gpt/chat/app/cancel")
    Flowable<ResponseData<Object>> cancelGptMessage(@Body Map<String, String> body);

    /**
     * 分享文案 (type: animal, plant, fungi)
     */
    @DecryptResponse
    @EncryptRequest
    @POST("gpt/share/app/slogans")
    Flowable<ResponseData<ShareSloganRes>> getShareSlogans(@Body Map<String, String> body);
}
