/*
 * Serializes the request object to JSON and AES-encrypts it, then RSA-signs the ciphertext. It
 * sends a JSON envelope holding the app id, the ciphertext, the Base64 signature, the sign type,
 * and a timestamp.
 */
package app.http.convert;

import com.base.library.util.JsonUtils;
import com.base.library.util.LogUtils;
import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import crypto.AesCipher;
import crypto.RsaCipher;
import crypto.Base64Codec;

/**
 *  加密请求数据
 */
public class EncryptRequestConverter implements Converter {
    public static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");

    public static final Charset utf8 = Charset.forName("UTF-8");

    public Gson gson = new Gson();

    @Override
    public RequestBody convert(Object value) {
        Map data = buildEncryptedParams(value);
        String valueJson = JsonUtils.getInstance().toJson(data);
        return RequestBody.create(mediaType, valueJson);
    }

    /**
     * 创建加密后的params
     */
    public Map buildEncryptedParams(Object value) {
        String json = JsonUtils.getInstance().toJson(value);
        LogUtils.infoWithTag("HttpLog", "开始加密" + " Time:" + System.currentTimeMillis());
        LogUtils.infoWithTag("HttpLog", "req:" + json);
        //进行加密
        String data = AesCipher.encrypt(json, "YOUR_AES_KEY");
        // If signing throws, the request is still built, with sign-key set to null.
        String signKey = null;//RSA 私钥签名，失败时为 null
        try {
            // The signature covers the encrypted string, not the plain JSON.
            signKey = Base64Codec.encode(RsaCipher.sign(data, "YOUR_RSA_PRIVATE_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //拼接请求参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("sign-app-id", "YOUR_SIGN_APP_ID");
        params.put("data", data);
        params.put("sign-key", signKey);
        params.put("sign-type", "RSA");
        // The timestamp is 14 digits in Asia/Shanghai time, whatever the device's zone is.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);//设置日期格式
        df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));     //设置时区
        params.put("time-stamp", df.format(new Date(System.currentTimeMillis())));

        // The whole envelope is logged, including the signature.
        LogUtils.infoWithTag("HttpLog", "req encode:" + params.toString());
        return params;
    }
}
