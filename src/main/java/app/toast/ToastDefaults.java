/*
 * Gives fixed toast placement values: centered, with zero offset and zero margin, whatever style
 * is passed in.
 */
package app.toast;

import android.view.Gravity;

import com.hjq.toast.config.IToastStyle;

public abstract class ToastDefaults {
    public static int getGravity(IToastStyle style) {
        return Gravity.CENTER;
    }

    public static int getXOffset(IToastStyle style) {
        return 0;
    }

    public static int getYOffset(IToastStyle style) {
        return 0;
    }

    public static float getHorizontalMargin(IToastStyle style) {
        return 0f;
    }

    public static float getVerticalMargin(IToastStyle style) {
        return 0f;
    }
}
