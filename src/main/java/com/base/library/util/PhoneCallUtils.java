/*
 * Shows a confirmation dialog and, only on the positive button, opens a tel: URI for the number;
 * the dialog is dismissed whichever button is pressed.
 */
package com.base.library.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.ui.DialogUtils;
import app.ui.ToastUtils;

/**
 * description: 手机号拨打工具
 */
public abstract class PhoneCallUtils {

    public static void confirmCall(Context context, final String phone) {
        DialogUtils.showDialog(context, "提示", "是否拨打电话:" + phone, "拨打", "取消", (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
                    // NEW_TASK lets a non-Activity context start the dialer; if no app handles the
                    // URI, a toast is shown instead.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "未找到可以拨打电话的应用");
                }
            }
            dialog.dismiss();
        });
    }
}
