package web;

import android.net.Uri;

import app.scenic.config.WebUrls;
import app.tour.AppEnvironment;

/**
 * Addresses of the app's H5 pages (VIP, orders, coupons, help, customer service ...), opened in
 * the in-app web pages. All sit under WebUrls.h5BaseUrl() in APP_memberShip/ and carry the
 * environment name (env) so the page talks to the matching backend.
 */
public class PlaceholderHelper {

    private static Uri.Builder page(String name) {
        return Uri.parse(WebUrls.h5BaseUrl()).buildUpon()
                .appendPath("APP_memberShip")
                .appendPath(name)
                .appendQueryParameter("env", AppEnvironment.getEnvName());
    }

    /** VIP benefits page. */
    public static String getVipEquityUrl() {
        return page("vipEquity.html").toString();
    }

    /** VIP purchase page; buyTag and priceId preselect the offer and may be null. */
    public static String getVipBuyUrl(String buyTag, String priceId) {
        Uri.Builder builder = page("vipBuy.html");
        if (buyTag != null) {
            builder.appendQueryParameter("buyTag", buyTag);
        }
        if (priceId != null) {
            builder.appendQueryParameter("priceId", priceId);
        }
        return builder.toString();
    }

    /** VIP page. */
    public static String getVipUrl() {
        return page("vip.html").toString();
    }

    /** One VIP order. */
    public static String getVipOrderUrl(String orderId) {
        return page("vipOrder.html").appendQueryParameter("orderId", orderId).toString();
    }

    public static String getEquityCenterUrl() {
        return page("equityCenter.html").toString();
    }

    public static String getCouponUrl() {
        return page("coupon.html").toString();
    }

    public static String getUsageGuideUrl() {
        return page("usageGuide.html").toString();
    }

    public static String getCooperationUrl() {
        return page("cooperation.html").toString();
    }

    public static String getCustomerServiceUrl() {
        return page("customerService.html").toString();
    }

    /** Same page as getCustomerServiceUrl(). */
    public static String getCustomServiceUrl() {
        return getCustomerServiceUrl();
    }

    public static String getMyOrderUrl() {
        return page("myOrder.html").toString();
    }

    public static String getHelpUrl() {
        return page("help.html").toString();
    }

    /** The H5 home page. */
    public static String getDefaultUrl() {
        return page("index.html").toString();
    }

    /** Map page centred on the given point; type selects what the page shows there. */
    public static String getLocationUrl(double latitude, double longitude, int type) {
        return page("location.html")
                .appendQueryParameter("lat", String.valueOf(latitude))
                .appendQueryParameter("lng", String.valueOf(longitude))
                .appendQueryParameter("type", String.valueOf(type))
                .toString();
    }
}
