/*
 * Builds event-bus key strings that are scoped by scenic id, and by line id for line details.
 */
package app.scenic.config;

import android.text.TextUtils;

public abstract class BusKeys {


    public static String scenicCollectKey(String scenicId) {

        // A null or empty id yields the bare key, not one ending in an underscore.
        return TextUtils.isEmpty(scenicId) ? "BUS_KEY_SCENIC_COLLECT" : "BUS_KEY_SCENIC_COLLECT" + "_" + scenicId;
    }

    public static String scenicLineDetailsKey(String scenicId, String lineId) {

        // String.format writes null ids as "null", e.g. "BUS_KEY_SCENIC_LINE_DETAILS_null_7".
        return String.format("%s_%s_%s", "BUS_KEY_SCENIC_LINE_DETAILS", scenicId, lineId);
    }
}
