package network.interceptor;

import com.base.library.util.LogUtils;
import com.base.library.util.SharedPrefsHelper;

import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) {
        Request.Builder builder = chain.request().newBuilder();
        Set<String> cookies = SharedPrefsHelper.getInstance().getStringSet("cookie", null);
        if (cookies != null) {
            for (String cookie : cookies) {
                builder.a("Cookie", cookie);
                // Only the cookie name is logged, never its value
                LogUtils.errorWithTag("header", "----------" + "AddCookiesInterceptor head=" + cookie.split("=")[0]);
            }
        }
        return chain.proceed(builder.build());
    }
}
