/*
 * Stores the name=value part of every Set-Cookie header from a response into the
 * shared-preferences set "cookie", which AddCookiesInterceptor sends back on later requests.
 */
package network.interceptor;

import java.io.IOException;
import com.base.library.util.LogUtils;
import com.base.library.util.SharedPrefsHelper;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SaveCookiesInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Responses without Set-Cookie leave the stored set unchanged.
        if (!response.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>();
            HashSet<String> names = new HashSet<>();
            for (String header : response.headers("Set-Cookie")) {
                // Attributes are dropped: "sid=abc; Path=/; HttpOnly" is kept as "sid=abc", with
                // the name "sid".
                cookies.add(header.split(";")[0]);
                names.add(header.split(";")[0].split("=")[0]);
                // Only the cookie name is logged, never its value
                LogUtils.errorWithTag("ReceivedCook", header.split(";")[0].split("=")[0]);
            }
            // Stored cookies that this response does not set again are kept
            Set<String> stored = SharedPrefsHelper.getInstance().getStringSet("cookie", new HashSet<>());
            for (String cookie : stored) {
                // A stored cookie is dropped when this response sets the same name again, so the
                // new value replaces the old one.
                if (!names.contains(cookie.split("=")[0])) {
                    cookies.add(cookie);
                }
            }
            // apply() writes the new set asynchronously and replaces the stored set as a whole.
            SharedPrefsHelper.getInstance().putStringSet("cookie", cookies).apply();
        }
        return response;
    }
}
