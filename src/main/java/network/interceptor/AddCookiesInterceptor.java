/*
 * Adds each cookie string stored under the shared-preferences key "cookie" to every outgoing
 * request before passing it down the chain.
 */
package network.interceptor;

import java.io.IOException;
import com.base.library.util.LogUtils;
import com.base.library.util.SharedPrefsHelper;

import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // The null default means a request goes out with no cookies added when nothing has been
        // stored yet.
        Set<String> cookies = SharedPrefsHelper.getInstance().getStringSet("cookie", null);
        if (cookies != null) {
            for (String cookie : cookies) {
                // addHeader keeps any existing Cookie headers and sends each stored cookie as its
                // own header.
                builder.addHeader("Cookie", cookie);
                // Only the cookie name is logged, never its value
                LogUtils.errorWithTag("header", "----------" + "AddCookiesInterceptor head=" + cookie.split("=")[0]);
            }
        }
        return chain.proceed(builder.build());
    }
}
