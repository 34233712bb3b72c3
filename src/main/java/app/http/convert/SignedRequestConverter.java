/*
 * Builds the same encrypted and signed envelope as EncryptRequestConverter, but with a second key
 * set. The timestamp comes from DateUtils without a time zone being set here.
 */
package app.http.convert;

import android.util.Log;

import com.base.library.util.DateUtils;
import com.base.library.util.JsonUtils;
import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import crypto.AesCipher;
import crypto.RsaCipher;
import crypto.Base64Codec;

/**
 * 签名请求数据
 */
public class SignedRequestConverter implements Converter {
    public static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset utf8 = Charset.forName("UTF-8");

    public Gson gson = new Gson();

    @Override
    public RequestBody convert(Object value) {
        //创建带签名params
        Log.e("YXEncodeConverter", value.toString());
        // The log line above calls toString on value, so a null value fails before the envelope is
        // built.
        Map data = buildSignedParams(value);
        String valueJson = JsonUtils.getInstance().toJson(data);
        return RequestBody.create(mediaType, valueJson);
    }

    /**
     * 创建带签名data
     */
    public Map buildSignedParams(Object value) {
        String json = JsonUtils.getInstance().toJson(value);
        //加密原始数据
        String data = AesCipher.encrypt(json, "YOUR_SECOND_AES_KEY");
        // If signing throws, the envelope is still sent, with sign-key set to null.
        String signKey = null;//RSA 私钥签名，失败时为 null
        try {
            // The signature covers the ciphertext, not the original JSON.
            signKey = Base64Codec.encode(RsaCipher.sign(data, "YOUR_SECOND_RSA_PRIVATE_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("sign-app-id", "YOUR_SECOND_SIGN_APP_ID");
        params.put("data", data);
        params.put("sign-key", signKey);
        params.put("sign-type", "RSA");
        // The pattern yields a 14-digit timestamp, the same layout as in EncryptRequestConverter.
        params.put("time-stamp", DateUtils.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss"));
        return params;
    }


}
