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
     * Always returns the given service's own base URL.
     */
    public static final String resolveHost(GatewayService service) {
        String url = SharedPrefsHelper.getInstance().
                getString("SP_NET_HOST", null);
        int net_type = SharedPrefsHelper.getInstance().
                getInt("SP_NET_TYPE", 0);
        return service.getBaseUrl();
    }
}
