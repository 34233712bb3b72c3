package imageloader;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/**
 * Data-binding adapter that loads an image URL into an ImageView with Glide. An empty URL shows
 * the placeholder (or clears the image when there is none).
 */
public class ImageBindingAdapter {

    @BindingAdapter(value = {"imageUrl", "placeholder"}, requireAll = false)
    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(placeholder);
            return;
        }
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /** Same as loadImage. */
    public static void setImageUrl(ImageView view, String url, Drawable placeholder) {
        loadImage(view, url, placeholder);
    }
}
