/*
 * Adds a fixed set of client headers to every outgoing request, plus the channel header once it is
 * known and the user token when a user is logged in and the Retrofit method allows it. The channel
 * is looked up through the service router and cached in a field, so later requests reuse it.
 */
package app.http;

import android.os.Build;

import annotation.IgnoreToken;

import com.base.library.application.MainApplication;
import com.base.library.util.DeviceUuidFactory;
import com.zalvarex.common.routeService.ServiceRouter;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;

public class HeaderInterceptor implements Interceptor {

    /**
     * Stays null, and is looked up again on each request, for as long as the app service returns
     * null.
     */
    public String packageChannel;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // isLogin is checked first, so the annotation lookup only runs for logged-in users.
        if (ServiceRouter.getInstance().getUserService().isLogin() && shouldAttachToken(request)) {
            String token = ServiceRouter.getInstance().getUserService().getUserToken();
            builder.addHeader("ETR-TOKEN", token);
        }

        if (packageChannel == null)
            packageChannel = ServiceRouter.getInstance().getAppService().getChannel();
        if (packageChannel != null)
            builder.addHeader("packageChannel", packageChannel);

        // addHeader appends rather than replaces, so if the request already carries one of these
        // names it is sent with both values.
        builder.addHeader("ETR-TENANT-ID", "5")
                .addHeader("ETR-APP-KEY", "YOUR_APP_KEY")
                .addHeader("sign-app-id", "YOUR_SIGN_APP_ID")
                .addHeader("appVersion", MainApplication.versionName)
                .addHeader("appVersionNum", MainApplication.version + "")
                .addHeader("device", DeviceUuidFactory.getInstance(MainApplication.appContext).getDeviceUuid().toString())
                .addHeader("os", "android")
                .addHeader("osVersion", Build.VERSION.SDK_INT + "")
                .addHeader("apiVersion", "107")
                .addHeader("clentType", "ANDROID_APP")
                .addHeader("channel", "tour");
        request = builder.build();
        return chain.proceed(request);
    }

    // The token is left out when the called method carries the IgnoreToken annotation
    public final boolean shouldAttachToken(Request request) {
        // A request with no Invocation tag always gets the token.
        Invocation RepeatSubmitAnnotation = request.tag(Invocation.class);
        if (RepeatSubmitAnnotation == null) return true;
        // Only an annotation on the called interface method counts; getAnnotation also returns
        // null unless the annotation is kept at runtime.
        Annotation annotation = RepeatSubmitAnnotation.method().getAnnotation(IgnoreToken.class);
        return annotation == null;
    }
}
