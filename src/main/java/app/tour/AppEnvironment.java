package app.tour;

import com.base.library.util.SharedPrefsHelper;

import net.ellazo.GatewayService;

public abstract class AppEnvironment {

    /**
     * isPro is checked before isPlanPro, so it wins if both are true; with the current flags this
     * always returns "pro".
     */
    public static String getEnvName() {
        if (isPro()) {
            return "pro";
        } else if (isPlanPro()) {
            return "planPro";
        } else {
            return "test";
        }
    }

    /**
     * 线上环境
     */
    public static boolean isPro() {
        return true;
    }

    /**
     * 准线上环境
     */
    public static boolean isPlanPro() {
        return false;
    }


    /**
     * 默认域名
     */
    public static final String getDefaultHost() {
        return resolveHost(GatewayService.tour);
    }

    /**
     * The service's own base URL, or with the custom host saved by ChangeAppActivity
     * (SP_NET_TYPE 3): that host (http:// when it names no scheme) plus the service path.
     */
    public static final String resolveHost(GatewayService service) {
        String url = SharedPrefsHelper.getInstance().
                getString("SP_NET_HOST", null);
        int net_type = SharedPrefsHelper.getInstance().
                getInt("SP_NET_TYPE", 0);
        if (net_type == 3 && url != null && !url.trim().isEmpty())
            return (url.contains("://") ? url.trim() : "http://" + url.trim()).replaceAll("/+$", "") + "/" + service.getPath() + "/";
        return service.getBaseUrl();
    }
}
