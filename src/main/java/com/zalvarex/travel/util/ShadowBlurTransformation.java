/*
 * Acts as a Glide transformation. It shrinks the source by the sampling factor into a pooled
 * ARGB_8888 bitmap, optionally paints a color over it, and blurs the result with RenderScript,
 * falling back to FastBlur when that throws. equals, hashCode and the disk-cache key are derived
 * from its settings, so Glide can reuse cached output for identical transformations.
 */
package com.zalvarex.travel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;
import jp.wasabeef.glide.transformations.BitmapTransformation;

import java.security.MessageDigest;

public class ShadowBlurTransformation extends BitmapTransformation {
    public final int radius;
    public final int sampling;

    public final int color;

    public ShadowBlurTransformation(int radius, int sampling, int color) {
        this.radius = radius;
        this.sampling = sampling;
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShadowBlurTransformation)) {
            return false;
        }
        ShadowBlurTransformation other = (ShadowBlurTransformation) o;
        return other.radius == radius && other.sampling == sampling && other.color == color;
    }

    @Override
    public String toString() {
        return "ShadowBlurTransformation(radius=" + radius + ", sampling=" +
                sampling + ")";
    }

    @Override
    public Bitmap transform(Context context,
                               BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();

        // Uses integer division: a 1080×1920 source with sampling 4 becomes 270×480, and sampling
        // 0 throws ArithmeticException.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;


        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(source.getDensity());
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas lets the full-size source, drawn at the origin, fill the smaller
        // bitmap.
        canvas.scale(1 / (float) sampling, 1 / (float)
                sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);
        //如果目标view控件是有颜色的，优先设置颜色
        if (this.color != 0) {
            canvas.drawColor(this.color);
        }

        try {
            bitmap = RSBlur.blur(context, bitmap, radius);
        } catch (RSRuntimeException e) {
            bitmap = FastBlur.blur(bitmap, radius, true);
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("com.zalvarex.travel.util.ShadowBlurTransformation.1" +
                radius + sampling + color).getBytes(Key.CHARSET));
    }

    @Override
    public int hashCode() {
        // Color is left out, but equal objects still share radius and sampling and so get equal
        // hashes.
        return -1483510418 + radius * 1000 + sampling * 10;
    }
}
