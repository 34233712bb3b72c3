// Stand-in for the Umeng share SDK (com.umeng.socialize, no registry serves it): an image to share,
// kept as the source it was made from (url, resource id, file or bitmap).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    public final String url;
    public final int resId;
    public final File file;
    public final Bitmap bitmap;

    private UMImage(String url, int resId, File file, Bitmap bitmap) {
        this.url = url;
        this.resId = resId;
        this.file = file;
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this(url, 0, null, null);
    }

    public UMImage(Context context, int resId) {
        this(null, resId, null, null);
    }

    public UMImage(Context context, File file) {
        this(null, 0, file, null);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(null, 0, null, bitmap);
    }

    @Override
    public String toString() {
        if (url != null) return "UMImage{url=" + url + "}";
        if (file != null) return "UMImage{file=" + file + "}";
        if (bitmap != null) return "UMImage{bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "}";
        return "UMImage{resId=" + resId + "}";
    }
}
