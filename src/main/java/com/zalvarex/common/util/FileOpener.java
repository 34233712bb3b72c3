/*
 * Opens an attachment according to its extension. It takes the first non-null of
 * localOriginalPath, localPath and uploadPath and lowercases the extension that DownloadManager
 * extracts. Images are routed to the image page and certain media extensions to the video page,
 * while PDF and the remaining cases open nothing.
 */
package com.zalvarex.common.util;

import android.content.Context;

import com.base.library.bean.UploadFileInfo;
import download.DownloadManager;

public abstract class FileOpener {

    public static void openFile(Context context, UploadFileInfo info) {
        String fileUrl = null;
        String suffix = null;
        // Stays true for both local paths and turns false only when the upload path is used; if
        // all three paths are null, suffix stays null, no branch matches and nothing opens.
        boolean isLocalFile = true;

        if (info.localOriginalPath != null) {
            fileUrl = info.localOriginalPath;
            suffix = DownloadManager.getDecodedUrlExtension(fileUrl).toLowerCase();
        } else if (info.localPath != null) {
            fileUrl = info.localPath;
            suffix = DownloadManager.getDecodedUrlExtension(fileUrl).toLowerCase();
        } else if (info.uploadPath != null) {
            fileUrl = info.uploadPath;
            suffix = DownloadManager.getDecodedUrlExtension(fileUrl).toLowerCase();
            isLocalFile = false;
        }
        if ("jpg".equals(suffix) || "png".equals(suffix) || "gif".equals(suffix)) {
            // isLocalImage tells the image page whether fileUrl is a path on the device or an
            // uploaded location.
            RouteHelper.navigate(context, "/app/ImagePageActivity", "image", fileUrl, "isLocalImage", isLocalFile);
        } else if ("mpeg".equals(suffix)
                || "".equals(suffix)
                || "".equals(suffix)
                || "wav".equals(suffix)
                || "avi".equals(suffix)
                || "".equals(suffix)) {
            RouteHelper.navigate(context, "/app/VideoActivity", "url", isLocalFile?("file:///" + fileUrl): fileUrl);
        } else if ("pdf".equals(suffix)) {
            // 暂不处理
        } else if ("".equals(suffix)) {
            // 暂不处理
        }
    }
}
