/*
 * Describes where a loaded image goes: a view and its size, scale type and id, whether it is
 * attached, and setters that report success.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public interface ImageTarget {
    View getView();

    boolean setDrawable(Drawable drawable);

    boolean isAttached();

    ViewScaleType getData();

    int getHeight();

    int getId();

    int getWidth();

    boolean setImageBitmap(Bitmap bitmap);
}
