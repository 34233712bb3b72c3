/*
 * Runs the two-item photo-source dialog for a page upload: index 0 takes a photo and any other
 * index picks from the album, each after its own permission prompt. A granted camera request
 * stores the new capture file in the activity's cameraFile for onActivityResult. A refusal or a
 * dismissal hands null to the pending filePathCallback.
 */
package com.base.library.base;

import android.Manifest;

import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.util.PermissionHelper;
import com.base.library.util.PhotoUtil;

public class ChooserTabListener implements BaseListDialogFragment.ListDialogCallback {

    private final BaseWebActivity activity;

    public ChooserTabListener(BaseWebActivity activity) {

        this.activity = activity;
    }

    @Override
    public CharSequence getItemText(int position) {
        // Item labels come from the activity's tabNames, whose length also gives getCount.
        return BaseWebActivity.tabNames[position];
    }

    @Override
    public void onItemSelected(int index) {
        if (index == 0) {
            new PermissionHelper(activity).requestWithExplain(
                    activity.mContext,
                    "相机权限说明:\n用于网页中的相机拍照和图片上传",
                    Manifest.permission.CAMERA).subscribe(granted -> onCameraPermissionResult(granted)
            );
        } else {
            new PermissionHelper(activity).requestWithExplain(
                    activity.mContext,
                    "存储权限说明:\n用于网页中的图片上传",
                    Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> onStoragePermissionResult(granted)
            );
        }
    }

    /**
     * Answers the pending upload with null so the page's file input is not left waiting.
     */
    @Override public void dismiss() {
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
        }
    }

    public final void onCameraPermissionResult(Boolean granted) {
        if (granted) {
            // The returned file is kept so onActivityResult can deliver the photo once the camera
            // returns.
            activity.cameraFile = PhotoUtil.takePhotoSimple(activity);
        } else {
            activity.showToast("请在设置里允许拍照权限和存储权限");
            if (activity.filePathCallback != null) {
                activity.filePathCallback.onReceiveValue(null);
            }
        }
    }

    public final void onStoragePermissionResult(Boolean granted) {
        if (granted) {
            PhotoUtil.pickImage(activity);
        } else {
            activity.showToast("请在设置里允许拍照权限和存储权限");
            if (activity.filePathCallback != null) {
                activity.filePathCallback.onReceiveValue(null);
            }
        }
    }

    @Override
    public int getCount() {
        return BaseWebActivity.tabNames.length;
    }
}
