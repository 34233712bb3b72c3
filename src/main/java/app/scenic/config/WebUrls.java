/*
 * Builds the URLs of web pages that the app opens. Two roots are used: h5BaseUrl for permission,
 * ticket and route-share pages, and baseUrl for activity pages. Ticket URLs go through Android's
 * Uri.Builder, which percent-encodes path segments and query values; the others join strings or
 * use String.format, both of which insert arguments unencoded.
 */
package app.scenic.config;

import android.net.Uri;

import com.base.library.widget.ManufacturerUtil;

import app.tour.AppEnvironment;

public abstract class WebUrls {

    public static String openPermissionsUrl() {

        // h5BaseUrl already ends in a slash, so the path is appended directly; the manufacturer
        // name goes into the query unencoded.
        String s = new StringBuilder(h5BaseUrl())
                .append("openPermissionsForAPP")
                .append("/")
                .append("index.html")
                .append("?mobileBrand")
                .append("=")
                .append(ManufacturerUtil.getManufacturer())
                .toString();
                return s;
    }

    public static String bookingNoticeUrl(String scenicId, String ticketId) {

        // Uri.Builder adds no extra slash after the base's trailing one, giving
        // .../agreement/APP_memberShip/scenicSpotTicket/bookingNotice.html?scenicId=..&ticketId=..
        Uri.Builder builder = Uri.parse(h5BaseUrl()).buildUpon();
        builder.appendPath("APP_memberShip")
                .appendPath("scenicSpotTicket")
                .appendPath("bookingNotice.html");
        builder.appendQueryParameter("scenicId", scenicId)
                .appendQueryParameter("ticketId", ticketId);

        return builder.toString();
    }

    public static String scenicTicketUrl(String scenicId, String scenicName, String ticketId) {

        Uri.Builder builder = Uri.parse(h5BaseUrl()).buildUpon();
        builder.appendPath("APP_memberShip")
                .appendPath("scenicSpotTicket")
                .appendPath("index.html");
        builder.appendQueryParameter("scenicId", scenicId)
                .appendQueryParameter("scenicName", scenicName)
                .appendQueryParameter("ticketId", ticketId);

        return builder.toString();
    }

    public static String ticketListUrl(String scenicId, String scenicName) {

        Uri.Builder builder = Uri.parse(h5BaseUrl()).buildUpon();
        builder.appendPath("APP_memberShip")
                .appendPath("scenicSpotTicket")
                .appendPath("ticketList.html");
        // A scenicName such as "West Lake" is encoded as West%20Lake, so names containing spaces
        // or ampersands stay a single parameter.
        builder.appendQueryParameter("scenicId", scenicId)
                .appendQueryParameter("scenicName", scenicName);

        return builder.toString();
    }

    public static String h5BaseUrl() {

        return "https://h5.guide-app.example/agreement/";
    }


    public static String rankingUrl(String actId, String lineId) {

        // Null ids print as "null", e.g. rankingUrl("5", null) ends in actId=5&lineId=null.
        return String.format(baseUrl() + "scenic/activity/record/ranking?actId=%s&lineId=%s", actId, lineId);
    }





    public static String prizeRedemptionUrl() {

        return baseUrl() + "scenic/activity/prize/redemptionCode";
    }

    public static String addressInfoUrl() {

        return baseUrl() + "scenic/activity/addressInfo";
    }

    public static String registrationInfoUrl(String scenicId, String activityId, String lineId, String payMode) {

        String h5 = String.format(baseUrl() + "scenic/activity/registrationInformation?scenicId=%s&activityId=%s&lineId=%s&payMode=%s", scenicId, activityId, lineId, payMode);

        return h5;
    }

    public static String routeShareUrl(String itineraryNumber) {

        StringBuilder sb = new StringBuilder();
        // Repeats the h5 host and path literally rather than calling h5BaseUrl, so changing that
        // method does not move this link; env comes from AppEnvironment.getEnvName().
        sb.append("https://h5.guide-app.example")
                .append("/")
                .append("agreement")
                .append("/")
                .append("APP_memberShip")
                .append("/")
                .append("routeShare2.html")
                .append("?")
                .append("itineraryNumber")
                .append("=")
                .append(itineraryNumber)
                .append("&")
                .append("env")
                .append("=")
        .append(AppEnvironment.getEnvName());

        return sb.toString();
    }


    public static String baseUrl() {

        String baseUrl = "https://page.guide-app.example/";

        return baseUrl;
    }

    public static String clockUrl() {

        return String.format(baseUrl() + "scenic/activity/clock");
    }
}
