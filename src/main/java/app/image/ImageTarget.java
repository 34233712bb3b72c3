package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.imageloader.TargetData;

public interface ImageTarget {
    View getView();

    boolean setDrawable(Drawable drawable);

    boolean isAttached();

    TargetData getData();

    int getHeight();

    int getId();

    int getWidth();

    boolean setImageBitmap(Bitmap bitmap);
}
