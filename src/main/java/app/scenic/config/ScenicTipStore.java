/*
 * Records, per user, whether the feedback tip dialog has been shown for a scenic category: a label
 * is mapped to a key suffix, then a boolean is read or written in MMKV under the user's store id.
 */
package app.scenic.config;

import com.base.library.util.MmkvStore;

import java.util.HashMap;
import java.util.Map;

import app.user.UserKeys;

public abstract class ScenicTipStore {

    public static Map<String, String> scenicCategoryKeys() {

        // A new map is built on each call, so no caller can change the table that others see.
        Map<String, String> map = new HashMap<String, String>() {{

            put("景区", "scenic");
            put("旅途畅听", "listen_freely");
            put("行程规划", "RoutePlanning");
            put("博物馆", "Museum");
        }};

        return map;
    }

    public static boolean isTipShown(String scenicCateg) {

        String typeKey = scenicCategoryKeys().get(scenicCateg);
        // Unlisted or null labels read as not shown; markTipShown likewise ignores them.
        if (typeKey == null) { return false; }

        // The label mapped to "Museum" reads key KEY_IS_SHOW_FEEDBACK_TIPS_DIALOG:Museum, which is
        // false until markTipShown stores true.
        return MmkvStore.getInstance().getBoolean(UserKeys.getUserKey(), AudioStyleKeys.feedbackTipsDialogKey(typeKey), false);
    }

    public static void markTipShown(String scenicCateg) {

        String typeKey = scenicCategoryKeys().get(scenicCateg);
        if (typeKey == null) { return; }

        MmkvStore.getInstance().putBoolean(UserKeys.getUserKey(), AudioStyleKeys.feedbackTipsDialogKey(typeKey), true);
    }

}
