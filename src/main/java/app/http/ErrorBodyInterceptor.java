/*
 * Rewrites responses whose status is not 200 (HTTP_OK) so that a JSON-object body comes back with
 * status 200 and the same text, while 200 responses and empty bodies pass through unchanged.
 */
package app.http;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 解析错误Body信息
 */
public class ErrorBodyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if(response.code() != HttpURLConnection.HTTP_OK ){
            // string() reads the body stream in full once, so each response returned below is
            // built with a new body holding this saved text.
            String errorContent = response.body().string();
            if(errorContent == null || "".equals(errorContent)) return response;
            try {
                new JSONObject(errorContent);
                // JSONObject parses only object text, so an array or plain-text body goes to the
                // catch instead.
                return response.newBuilder().code(HttpURLConnection.HTTP_OK)
                        .body(ResponseBody.create(response.body().contentType(), errorContent)).build();
            } catch (Exception e) {
                e.printStackTrace();
                // Non-JSON error bodies keep their original status code.
                return response.newBuilder()
                        .body(ResponseBody.create(response.body().contentType(), errorContent)).build();
            }
        } else
            return response;
    }

}
