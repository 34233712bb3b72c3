/*
 * Builds storage key strings: a style id key suffixed with the user id when logged in, and a
 * feedback tip key suffixed per category.
 */
package app.scenic.config;

import com.zalvarex.common.routeService.ServiceHelper;

public abstract class AudioStyleKeys {

    public static String audioStyleId() {

        // A logged-in user with id 42 gets "AUDIO_STYLE_ID:42"; anyone else shares the bare key.
        if (ServiceHelper.isLogin2()) {
            return "AUDIO_STYLE_ID" + ":" + ServiceHelper.getUserId2();
        }
        return "AUDIO_STYLE_ID";
    }

    public static String feedbackTipsDialogKey(String scenicCate) {

        StringBuilder sb = new StringBuilder("KEY_IS_SHOW_FEEDBACK_TIPS_DIALOG");
        sb.append(":").append(scenicCate);

        return sb.toString();
    }
}
