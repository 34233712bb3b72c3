package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.imageloader.TargetData;
import app.imageloader.TargetSize;

public class ImageTargetImpl implements ImageTarget {
    public final TargetSize size;
    public final TargetData data;

    public ImageTargetImpl(TargetSize size, TargetData data) {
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

    @Override
    public boolean isAttached() {
        return false;
    }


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
        return hashCode();
    }

    @Override
    public TargetData getData() {
        return data;
    }
}
