/*
 * Turns a JSON response envelope into the requested type. When code is 200 and data is a non-empty
 * string other than "null", data is AES-decrypted and put back as a nested array, object, or plain
 * string. The whole envelope is then mapped with a Gson adapter built once in the constructor. If
 * that mapping throws, data is removed and the envelope is mapped again, so the other envelope
 * fields can still be read.
 */
package app.http.convert;

import com.base.library.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import crypto.AesCipher;

/**
 * 解密返回报文，并修改data数据
 */
public class DecryptResponseConverter implements Converter {
    public final TypeAdapter typeAdapter;
    public Gson gson = new Gson();

    public DecryptResponseConverter(Type t) {

        typeAdapter = gson.getAdapter(TypeToken.get(t));
    }

    @Override
    public Object convert(Object value) throws IOException {
        return readBody((ResponseBody) value);
    }

    public Object readBody(ResponseBody body) throws IOException {
        LogUtils.infoWithTag("HttpLog", "获取数据" + " Time:" + System.currentTimeMillis());

        // OkHttp's string() consumes the body, so it can be read only once here.
        String json = body.string();
        String res;

        try {
            JSONObject jsonObject = new JSONObject(json);

            String code = "code";
            String dat = "data";
            // Both keys must be present; otherwise the envelope passes through unchanged.
            if (jsonObject.has(dat) && jsonObject.has(code)) {
                int codeValue = jsonObject.getInt(code);
                if (codeValue == 200) {//请求成功时
                    String data = jsonObject.getString(dat);
                    // Empty text and the literal text "null" are not decrypted, so only real
                    // ciphertext reaches AesCipher.
                    if (data != null && !"".equals(data) && !"null".equals(data)) {// data 非空时解密
                        data = AesCipher.decrypt(data, "YOUR_AES_KEY");
                        LogUtils.infoWithTag("HttpLog", "解密" + " Time:" + System.currentTimeMillis());
                        // The array test runs before the object test. Nesting the parsed
                        // structure, rather than an escaped string, lets the adapter see real
                        // fields. Text that parses as neither is stored as a string.
                        if (isJsonArray(data)) {
                            jsonObject.put(dat, new JSONArray(data));
                        } else if (isJsonObject(data)) {
                            jsonObject.put(dat, new JSONObject(data));
                        } else {
                            jsonObject.put(dat, data);
                        }
                    }
                }
            }
            res = jsonObject.toString();
            LogUtils.infoWithTag("HttpLog", "res:" + res);
            //在这里实现指定解析
            try {
                Object result = typeAdapter.fromJson(res);
                LogUtils.infoWithTag("HttpLog", "res:" + res);
                LogUtils.infoWithTag("HttpLog", "解析完成" + " Time:" + System.currentTimeMillis());
                return result;
            } catch (Exception e){
                e.printStackTrace();
                //data 解析失败 剔除data 重新解析
                LogUtils.infoWithTag("HttpLog", "remove data:" + res);
                // This fallback retries without data. A second failure from fromJson is not caught
                // and propagates to the caller.
                jsonObject.remove(dat);
                Object result = typeAdapter.fromJson(jsonObject.toString());
                LogUtils.infoWithTag("HttpLog", "res:" + res);
                LogUtils.infoWithTag("HttpLog", "解析完成" + " Time:" + System.currentTimeMillis());
                return result;
            }
        } catch (JSONException e) {
            //json 格式错误时抛出
            throw new RuntimeException(e);
        }
    }

    public boolean isJsonArray(String json) {
        return canParse(json, JsonArray.class);
    }

    public boolean isJsonObject(String json) {
        return canParse(json, JsonObject.class);
    }

    /**
     * Success is simply a Gson parse into clazz without an exception; for example, "[1,2]" returns
     * true for JsonArray.
     */
    public boolean canParse(String json, Class clazz) {
        try {
            new Gson().fromJson(json, clazz);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
