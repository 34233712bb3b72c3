/*
 * Implements an image target that has no view behind it. Width and height come from the given
 * ImageSize, the scale type is returned as passed in, and both setters accept an image without
 * storing it.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public class ImageTargetImpl implements ImageTarget {
    public final ImageSize size;
    public final ViewScaleType data;

    public ImageTargetImpl(ImageSize size, ViewScaleType data) {
        this.size = size;
        this.data = data;
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    /**
     * No view backs this target, so it never counts as attached.
     */
    @Override
    public boolean isAttached() {
        return false;
    }


    /**
     * The bitmap is discarded, yet true is returned, so callers treat the image as set.
     */
    @Override
    public boolean setImageBitmap(Bitmap bitmap) {
        return true;
    }

    @Override
    public boolean setDrawable(Drawable drawable) {
        return true;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public int getId() {
        // Uses the object's hashCode, which this class does not override, so the id follows the
        // instance rather than its size or scale type.
        return hashCode();
    }

    @Override
    public ViewScaleType getData() {
        return data;
    }
}
