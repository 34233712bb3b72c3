/*
 * Glide bitmap transformation that redraws the source through a rounded-rectangle path with a
 * separate radius for each corner. equals, hashCode and updateDiskCacheKey all use the same four
 * radii. As a result, Glide treats transformations with equal radii as the same cached result and
 * those with different radii as different.
 */
package com.base.library.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.image.ImageTransformation;

/**
 * Glide transformation that rounds each corner with its own radius in pixels, given clockwise
 * from the top left: top left, top right, bottom right, bottom left. 0 leaves a corner square.
 */
public class MultiRoundedCornersTransformation extends ImageTransformation {

    private static final String ID = "com.base.library.widget.MultiRoundedCornersTransformation";

    private final int topLeft;
    private final int topRight;
    private final int bottomRight;
    private final int bottomLeft;

    public MultiRoundedCornersTransformation(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source size; outWidth and outHeight do not change the result.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is needed so the area outside the rounded path stays transparent instead of being
        // treated as opaque.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints source pixels one to one, and because the output has the same size,
        // CLAMP never has to stretch edge pixels.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{
                topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft
        }, Path.Direction.CW);
        Canvas canvas = new Canvas(result);
        canvas.drawPath(path, paint);
        // Detaches the canvas from the pooled bitmap once drawing is done.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MultiRoundedCornersTransformation)) {
            return false;
        }
        MultiRoundedCornersTransformation other = (MultiRoundedCornersTransformation) o;
        return other.topLeft == topLeft && other.topRight == topRight
                && other.bottomRight == bottomRight && other.bottomLeft == bottomLeft;
    }

    @Override
    public int hashCode() {
        // Folds the class id and the four radii into one hash in corner order, matching the fields
        // compared in equals.
        return ((((ID.hashCode() * 31) + topLeft) * 31 + topRight) * 31 + bottomRight) * 31 + bottomLeft;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // After the id, 16 bytes hold the four radii as big-endian ints, so the disk cache key
        // changes whenever any radius does.
        messageDigest.update(ByteBuffer.allocate(16).putInt(topLeft).putInt(topRight).putInt(bottomRight).putInt(bottomLeft).array());
    }
}
