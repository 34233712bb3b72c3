/*
 * Glide calls transform to get a circle-cropped bitmap and, when strokeWidth is positive, draws a
 * ring onto that same bitmap. equals, hashCode and updateDiskCacheKey key Glide's memory and disk
 * caches on the runtime class, strokeWidth and strokeColor, so subclasses with the same settings
 * never share a cached result.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the image to a circle and draws a ring of strokeWidth pixels in
 * strokeColor on its edge (no ring when strokeWidth is 0). Base class of the app's other
 * bitmap transformations, which override transform.
 */
public class ImageTransformation extends BitmapTransformation {
    /**
     * Prefix of the disk cache key; the runtime class name is appended to it so each subclass gets
     * its own key.
     */
    private static final String ID = "app.image.ImageTransformation";
    protected final int strokeWidth;
    protected final int strokeColor;

    public ImageTransformation(int strokeWidth, int strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    /**
     * For subclasses: width 0 makes the base transform return the bare circle.
     */
    protected ImageTransformation() {
        this(0, 0);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        if (strokeWidth <= 0) {
            return circle;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        Canvas canvas = new Canvas(circle);
        // The stroke is centred on the path, so the radius is pulled in by half the width to keep
        // the ring inside: for 100x100 and width 4, the radius is 48 and the ring covers 46 to 50.
        float size = Math.min(circle.getWidth(), circle.getHeight());
        canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, (size - strokeWidth) / 2f, paint);
        // Detaches the bitmap so the canvas holds no reference to the returned bitmap.
        canvas.setBitmap(null);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        // Exact class match, not instanceof, so a subclass never equals the base class with the
        // same values; this agrees with hashCode and the disk key.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        ImageTransformation other = (ImageTransformation) o;
        return other.strokeWidth == strokeWidth && other.strokeColor == strokeColor;
    }

    @Override
    public int hashCode() {
        return (getClass().getName().hashCode() * 31 + strokeWidth) * 31 + strokeColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + getClass().getName()).getBytes(StandardCharsets.UTF_8));
        // Eight bytes: strokeWidth, then strokeColor, each as a big-endian int.
        messageDigest.update(ByteBuffer.allocate(8).putInt(strokeWidth).putInt(strokeColor).array());
    }
}
