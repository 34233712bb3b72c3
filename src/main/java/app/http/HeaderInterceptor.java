package app.http;

import android.os.Build;

import annotation.IgnoreToken;

import com.base.library.application.MainApplication;
import com.base.library.util.DeviceInfo;
import com.zalvarex.common.routeService.ServiceRouter;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import u9.o_2;

public class HeaderInterceptor implements Interceptor {

    public String packageChannel;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The token is sent only for a logged-in user on a request that shouldAttachToken accepts.
        if (ServiceRouter.getInstance().getUserService().isLogin() && shouldAttachToken(request)) {
            String token = ServiceRouter.getInstance().getUserService().getUserToken();
            builder.a("ETR-TOKEN", token);
        }

        // The channel is fetched once and kept in the field. A null result is retried on the next
        // request.
        if (packageChannel == null)
            packageChannel = ServiceRouter.getInstance().getAppService().getChannel();
        if (packageChannel != null)
            builder.a("packageChannel", packageChannel);

        // All values here are fixed except app version, device id and SDK level.
        builder.a("ETR-TENANT-ID", "5")
                .a("ETR-APP-KEY", "YOUR_APP_KEY")
                .a("sign-app-id", "YOUR_SIGN_APP_ID")
                .a("appVersion", MainApplication.versionName)
                .a("appVersionNum", MainApplication.version + "")
                .a("device", DeviceInfo.getInstance(MainApplication.appContext).getDeviceId().toString())
                .a("os", "android")
                .a("osVersion", Build.VERSION.SDK_INT + "")
                .a("apiVersion", "107")
                .a("clentType", "ANDROID_APP")
                .a("channel", "tour");
        request = builder.build();
        return chain.proceed(request);
    }

    // The token is left out when the called method carries the IgnoreToken annotation
    public final boolean shouldAttachToken(Request request) {
        // A request with no o_2 tag always gets the token.
        o_2 RepeatSubmitAnnotation = request.tag(o_2.class);
        if (RepeatSubmitAnnotation == null) return true;
        Annotation annotation = RepeatSubmitAnnotation.a().getAnnotation(IgnoreToken.class);
        return annotation == null;
    }
}
