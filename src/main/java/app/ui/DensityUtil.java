/*
 * Every value comes from the DisplayMetrics or Resources of the given context, or from the system
 * resources when the context is null. dp conversions multiply or divide by density, and the result
 * is rounded by adding 0.5 before the int cast. Status and navigation bar heights are read from
 * framework dimen resources, with a dp fallback when the resource is absent. The many one-line
 * methods forward to dp2px, sp2px, px2dp or the screen getters.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * Unit conversions (dp/sp to px and back) and screen, status-bar and navigation-bar sizes.
 * Several names do the same thing because callers use them under different names.
 */
public class DensityUtil {

    private static DisplayMetrics metrics(Context context) {
        // A null context falls back to the system resources instead of failing.
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics();
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 then truncating rounds half up for positive values: 10dp at density 2.75
        // gives 27.5 + 0.5 = 28. Negative values round toward zero instead: -10dp gives -27.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp2pxInt(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int floatDpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // applyDimension with the SP unit uses the scaled density, so the user's font scale is
        // included.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)) + 0.5f);
    }

    public static int sp(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static int px2dp(Context context, float px) {
        // Same rounding in reverse: 100px at density 3 gives 33.3 + 0.5, which truncates to 33.
        return (int) (px / getDensity(context) + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return px2dp(context, px);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        // Falls back to 24dp when the framework has no such dimen.
        return systemDimen(context, "status_bar_height", 24);
    }

    public static int statusBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    public static int getNavigationBarHeight(Context context) {
        // Falls back to 0, so a missing dimen reads as no navigation bar.
        return systemDimen(context, "navigation_bar_height", 0);
    }

    /** Location of the view on screen: {x, y}. */
    public static int[] getViewLocation(View view) {
        int[] location = new int[2];
        // The view must not be null; fills x and y in screen coordinates.
        view.getLocationOnScreen(location);
        return location;
    }

    private static int systemDimen(Context context, String name, int fallbackDp) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        // getIdentifier returns 0 when the name is not found, which is why the check is id > 0.
        int id = resources.getIdentifier(name, "dimen", "android");
        if (id > 0) {
            return resources.getDimensionPixelSize(id);
        }
        // The fallback dp value is converted with the same context, or with the system density
        // when the context is null.
        return dp2px(context, fallbackDp);
    }
}
