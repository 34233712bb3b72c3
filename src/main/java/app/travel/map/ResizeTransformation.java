/*
 * transform compares the bitmap's longer side with maxSize and scales both sides by the same
 * factor. equals, hashCode and updateDiskCacheKey key Glide's caches on maxSize alone.
 */
package app.travel.map;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: scales a bitmap down, keeping its aspect ratio, so that its longer side
 * is at most maxSize pixels (large map images). Smaller bitmaps are left as they are.
 */
public class ResizeTransformation extends BitmapTransformation {
    private static final String ID = "app.travel.map.ResizeTransformation";
    private final int maxSize;

    public ResizeTransformation(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int longer = Math.max(width, height);
        // A maxSize of zero or less turns resizing off; outWidth and outHeight are never used.
        if (maxSize <= 0 || longer <= maxSize) {
            return toTransform;
        }
        // For 4000x3000 and maxSize 2000 the scale is 0.5, giving 2000x1500; Math.max keeps a thin
        // side from rounding to 0, as 10000x1 with maxSize 1000 would.
        float scale = maxSize / (float) longer;
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(toTransform, newWidth, newHeight, true);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof, so a subclass with the same maxSize counts as equal.
        return o instanceof ResizeTransformation && ((ResizeTransformation) o).maxSize == maxSize;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + maxSize;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // maxSize follows the ID as four big-endian bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(maxSize).array());
    }
}
