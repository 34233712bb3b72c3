/*
 * Builds share page links by formatting the current environment name and the given ids into fixed
 * query strings. String.format inserts each value as given, so a null id becomes the text null.
 */
package app.share;

import app.tour.AppEnvironment;

public abstract class ShareUrls {

    public static String diaryDetailUrl(String id) {
        return String.format("https://h5.travel-share.example/agreement/memberShip/" +
                "diaryDetail.html?env=%s&routePlantInnerId=%s",AppEnvironment.getEnvName(), id);
    }

    public static String routeShareUrl(String id, String userId) {
        return String.format("https://h5.travel-share.example/agreement/memberShip/routeShare3.html?env=%s&itineraryNumber=%s&userId=%s"
                , AppEnvironment.getEnvName(), id, userId);
    }
}
