/*
 * Keeps text from rendering larger than the default size: when the system font scale exceeds 1,
 * the Resources configuration is reset to defaults. The static field caches the reciprocal of the
 * first font scale seen.
 */
package com.base.library.util;

import android.content.res.Configuration;
import android.content.res.Resources;

/*
  用途：字体放大工具类，只允许字体缩小，不允许放大
 */
public abstract class FontScaleUtils {

    public static Float fontScaleReciprocal;

    public static Resources normalizeFontScale(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        if (fontScaleReciprocal == null) {
            // Set once, from the first Resources passed in; for example, a scale of 1.25 gives
            // 0.8.
            fontScaleReciprocal = 1 / configuration.fontScale;
        }
        if (isFontScaleLarge(configuration)) {
            Configuration newConfiguration = new Configuration();
            // A Configuration after setToDefaults has fontScale 1.
            newConfiguration.setToDefaults();
            resources.updateConfiguration(newConfiguration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public static boolean isFontScaleLarge(Configuration configuration) {
        return configuration.fontScale > 1;
    }
}
