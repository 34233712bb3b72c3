package app.util;

import android.net.Uri;

/**
 * Helpers for URLs.
 */
public class UrlUtils {

    /**
     * The file extension of the URL's decoded path ("pdf" for ".../a%20b.pdf?x=1"), without the
     * dot; "" when the last path segment has none.
     */
    public static String getDecodedUrlExtension(String url) {
        if (url == null) {
            return "";
        }
        String segment = Uri.parse(url).getLastPathSegment();
        if (segment == null) {
            return "";
        }
        int dot = segment.lastIndexOf('.');
        return dot < 0 || dot == segment.length() - 1 ? "" : segment.substring(dot + 1);
    }
}
