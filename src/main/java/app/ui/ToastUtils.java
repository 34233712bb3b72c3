/*
 * Shows toasts through the Toaster library and initializes it with the application instance on
 * first use. Plain messages are logged under the tag "toast" before display.
 * showToastOnTopActivity picks the most recently tracked activity as context. showColoredToast
 * builds a custom style with a rounded, colored background placed near the top of the screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.base.library.R;
import com.base.library.application.MainApplication;
import com.base.library.util.LogUtils;
import com.base.library.util.StringUtils;
import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.hjq.toast.config.IToastStyle;

public abstract class ToastUtils {
    public static void showToast(Context context, String content) {
        LogUtils.infoWithTag("toast", content);
        // Lazy initialization means callers need no setup, but it dereferences the static
        // application instance, which must already be set.
        if (!Toaster.isInit()) {
            Toaster.init(MainApplication.mainApplication);
        }
        Toaster.show(content);
    }

    public static void showToastOnTopActivity(String content) {
        // The last entry in the application's activity list is treated as the top activity. An
        // empty list falls back to the application itself.
        if (StringUtils.isEmptyList(MainApplication.mainApplication.getActivitys())) {
            showToast(MainApplication.mainApplication, content);
        } else {
            showToast(MainApplication.mainApplication.getActivitys().get(MainApplication.mainApplication.getActivitys().size() - 1), content);
        }

    }

    public static void showToastIfNotEmpty(Context context, String content) {
        // Empty content is skipped entirely, so nothing is logged or shown.
        if (!StringUtils.isEmpty(content)) {
            showToast(context, content);
        }
    }

    public static void showColoredToast(Activity activity, String content, int backgroundColor, int textColor) {
        // Any exception from building or showing the toast is caught and printed, so it does not
        // reach the caller.
        try {
            if (!Toaster.isInit()) {
                Toaster.init(MainApplication.mainApplication);
            }

            // The 8 dp corner radius is converted to pixels for the activity's screen density, so
            // the corners look the same size on every device.
            GradientDrawable drawable = new GradientDrawable();
            // 设置圆角半径
            drawable.setCornerRadius(DensityUtil.dpToPx(activity, 8));
            // 设置背景填充颜色
            drawable.setColor(backgroundColor);

            // 自定义 Toast 样式
            ToastParams params = new ToastParams();
            params.text = content;
            params.duration = Toast.LENGTH_SHORT;
            params.style =
                    new IToastStyle() {
                        @Override
                        public View createView(Context context) {
                            // Inflated with the activity when Toaster asks for the view. The
                            // layout must contain a TextView with id android.R.id.message, or the
                            // lookup below returns null.
                            View layout = LayoutInflater.from(activity).inflate(R.layout.toast_layout, null);
                            layout.setBackground(drawable);


                            TextView message = layout.findViewById(android.R.id.message);
                            message.setText(content); // 设置 Toast 文字
                            message.setTextColor(textColor); // 设置文字颜色

                            return layout;
                        }

                        @Override
                        public int getGravity() {
                            return Gravity.TOP;
                        }

                        // Margins and X offset keep the library defaults. Only the gravity and Y
                        // offset are customized.
                        @Override
                        public float getHorizontalMargin() {
                            return IToastStyle.super.getHorizontalMargin();
                        }

                        @Override
                        public float getVerticalMargin() {
                            return IToastStyle.super.getVerticalMargin();
                        }

                        @Override
                        public int getXOffset() {
                            return IToastStyle.super.getXOffset();
                        }

                        @Override
                        public int getYOffset() {
                            // Moves the toast 100 dp down from the top edge, converted to pixels
                            // for this activity.
                            return DensityUtil.dpToPx(activity, 100);
                        }
                    };

            Toaster.show(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
