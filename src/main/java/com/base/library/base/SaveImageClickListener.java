/*
 * Handles the save-image prompt shown on a long press: only the positive button starts saveImage
 * with the image URL captured when the dialog was built, and any other button does nothing.
 */
package com.base.library.base;

import android.content.DialogInterface;

// 保存图片提示框的点击监听
public class SaveImageClickListener implements DialogInterface.OnClickListener {
    private final BaseWebActivity activity;
    private final String imageUrl;

    public SaveImageClickListener(BaseWebActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // 保存图片到本地
            activity.saveImage(imageUrl);
        }
    }
}
