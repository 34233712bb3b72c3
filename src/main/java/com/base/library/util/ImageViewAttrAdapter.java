/*
 * Data binding adapters that load images into an ImageView with Glide. Most network loads pass the
 * URL through imageCompressInAliUrl to ask for a resized copy, then through getGlideUrlKeyFromUrl
 * to build the GlideUrl. They apply a circle, bordered-circle or rounded-corner transform, with dp
 * sizes converted by DensityUtil. Where adapters share attribute names they differ in the
 * attribute's value type, which decides which one binding uses.
 */
package com.base.library.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.databinding.BindingAdapter;

import app.ui.DensityUtil;
import transform.CircleBorderTransform;
import transform.RoundedCornersTransform;

import com.base.library.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;

/**
 * IamgeView的属性绑定类
 */
public class ImageViewAttrAdapter {

    public static GlideUrl getGlideUrlKeyFromUrl(String url){
        // A null or empty URL is replaced with a fixed non-empty string so that a GlideUrl can
        // still be built.
        if(TextUtils.isEmpty(url)){
            url = "---";
        }
        // The override returns the default cache key, so caching stays keyed on the full URL
        // string, query included.
        GlideUrl glideUrl = new GlideUrl(url){
            @Override
            public String getCacheKey() {
                return super.getCacheKey();
            }
        };
        return glideUrl;
    }

    /**
     * 返回阿里云链接的缩略图地址，对原地址进行压缩处理
     *
     * @param url
     * @return
     */
    public static String imageCompressInAliUrl(String url){
        // Uses a 300 by 300 bound.
        return imageCompressInAliUrl(url, 300);
    }

    public static String imageCompressInAliUrl(String url, int size) {
        return imageCompressInAliUrl(url,size,size);
    }

    /**
     * 返回阿里云链接的缩略图地址，对原地址进行压缩处理
     *
     * @param url
     * @param w
     * @param h
     * @return
     */
    public static String imageCompressInAliUrl(String url, int w,int h) {
        //本地处理阿里云压缩图
        if (url != null && url.startsWith("https://assets-bucket.")) {
            // Adds the resize parameter with & when a query already exists and with ? otherwise;
            // for example, w=h=300 adds x-oss-process=image/resize,m_lfit,h_300,w_300. Null URLs
            // and URLs without the checked prefix come back unchanged.
            if (url.contains("?")) {
                url += "&x-oss-process=image/resize,m_lfit,h_" + h + ",w_" + w;
            } else {
                url += "?x-oss-process=image/resize,m_lfit,h_" + h + ",w_" + w;
            }
        }
        return url;
    }

    /**
     * 加载网络图片，带占位图和错误图
     *
     * @param view
     * @param url
     * @param placeholder
     * @param error
     */
    @BindingAdapter(value = {"imageUrl", "placeHolder", "error"})
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error) {
        // Logs the URL as given, before it is rewritten.
        LogUtils.errorWithTag("ImageViewAttrAdapter",url);
        GlideUrl glideUrl = getGlideUrlKeyFromUrl(imageCompressInAliUrl(url));
        RequestOptions options = new RequestOptions();
        // The placeholder and error drawables come from the binding attributes rather than the
        // library defaults.
        Glide.with(view.getContext()).load(glideUrl)
                .apply(options)
                .placeholder(placeholder).error(error).into(view);
    }

    /**
     * 加载圆形带边框的图片
     *
     * @param view
     * @param url
     * @param color
     */
    @BindingAdapter(value = {"circleImage", "borderColor"})
    public static void loadImageCircle(ImageView view, String url, int color) {
        RequestOptions options = new RequestOptions();
        // A colour of 0 means no border, so only the circle crop is applied; otherwise a 2dp
        // border in that colour is added.
        if (color != 0) {
            options.circleCrop().transform(new CircleBorderTransform(DensityUtil.dp2px(view.getContext(), 2f), color));
        } else {
            options.circleCrop();
        }
        // Falls back to the oval default image when loading fails.
        Glide.with(view.getContext()).load(getGlideUrlKeyFromUrl(imageCompressInAliUrl(url)))
                .error(R.drawable.default_image_ovl)
                .apply(options)
                .into(view);
    }

    /**
     * 加载圆形带边框的图片
     *
     * @param view
     * @param radius
     * @param color
     */
    @BindingAdapter(value = {"circleImage", "borderColor"})
    public static void loadImageCircle(ImageView view, Drawable radius, int color) {
        RequestOptions options = new RequestOptions();
        if (color != 0) {
            // Same as the URL version but with a 1dp border, and the drawable is loaded directly.
            options.circleCrop().transform(new CircleBorderTransform(DensityUtil.dp2px(view.getContext(), 1f), color));
        } else {
            options.circleCrop();
        }

        Glide.with(view.getContext()).load(radius).apply(options).into(view);
    }

    /**
     * @param view
     * @param url
     * @param defaultResource  默认头像
     */
    @BindingAdapter(value = {"loadImageHead", "defaultRes"})
    public static void loadImageHead(ImageView view,String url, int defaultResource) {
        RequestOptions options = new RequestOptions();
        // The URL is loaded as a bitmap with no resizing or GlideUrl wrapping, given a white 2dp
        // border, and falls back to defaultResource on error.
        options.transform(new CircleBorderTransform(DensityUtil.dp2px(view.getContext(), 2f), Color.WHITE));
        Glide.with(view.getContext()).asBitmap().load(url).error(defaultResource).apply(options).into(view);
    }

    /**
     * 加载圆角矩形不带边框的图片
     *
     * @param view
     * @param radius
     * @param imageResource
     */
    @BindingAdapter(value = {"imageRes", "radius"})
    public static void loadImageRect(ImageView view, Drawable imageResource, int radius) {
        RequestOptions options = new RequestOptions();
        // radius is in dp and is converted to pixels for the corner transform.
        options.transform(new RoundedCornersTransform(DensityUtil.dp2px(view.getContext(), radius), 0));
        // Drawable source with the default image as both placeholder and error, and no border.
        Glide.with(view.getContext()).load(imageResource).placeholder(R.drawable.default_image).error(R.drawable.default_image).apply(options).into(view);
    }

    /**
     * @param view
     * @param url
     */
    @BindingAdapter("loadImageHead")
    public static void loadImageHead(ImageView view,String url) {
        RequestOptions options = new RequestOptions();
        options.transform(new CircleBorderTransform(DensityUtil.dp2px(view.getContext(), 2f), Color.WHITE));
        // Single-attribute form of the avatar loader, which uses the default head image on error.
        Glide.with(view.getContext()).asBitmap().load(url).error(R.drawable.default_head).apply(options).into(view);
    }

    /**
     * @param view
     * @param url
     * @param borderSize        边框大小
     * @param borderColor        边框颜色
     */
    @BindingAdapter(value = {"loadImageHead", "borderSize", "borderColor"}, requireAll = false)
    public static void loadImageHead(ImageView view,String url, int borderSize, @ColorInt int borderColor) {
        RequestOptions options = new RequestOptions();
        // With requireAll false, a missing borderSize or borderColor arrives as 0.
        options.transform(new CircleBorderTransform(DensityUtil.dp2px(view.getContext(), borderSize), borderColor));
        Glide.with(view.getContext()).asBitmap().load(url).error(R.drawable.default_head).apply(options).into(view);
    }

    /**
     * @param view
     * @param url
     * @param isCompress  是否压缩
     */
    @BindingAdapter(value = {"imageUrl", "isCompress"})
    public static void loadImage(ImageView view,String url, boolean isCompress) {
        RequestOptions options = new RequestOptions();
        // Resizing is applied only when isCompress is true; the URL is wrapped in a GlideUrl
        // either way.
        GlideUrl glideUrl = getGlideUrlKeyFromUrl(isCompress?imageCompressInAliUrl(url):url);
        Glide.with(view.getContext()).load(glideUrl)
                .apply(options)
                .error(R.drawable.default_image).into(view);
    }

    /**
     * @param view
     * @param url
     */
    @BindingAdapter(value = {"imageUrl"})
    public static void loadImage(ImageView view,String url) {
        RequestOptions options = new RequestOptions();
        GlideUrl glideUrl = getGlideUrlKeyFromUrl(imageCompressInAliUrl(url));
        // Falls back to default_image on error; no placeholder is shown while loading.
        Glide.with(view.getContext()).load(glideUrl)
                .apply(options)
                .error(R.drawable.default_image).into(view);
    }

    /**
     * @param view
     * @param res
     */
    @BindingAdapter(value = {"imageUrl"})
    public static void loadImage(ImageView view,int res) {
        // A resource id of 0 loads nothing, and the view keeps its current image.
        if (res == 0) {
            return;
        }
        RequestOptions options = new RequestOptions();
        Glide.with(view.getContext()).load(res).apply(options).into(view);
    }

    /**
     * 圆角矩形加载网络图片
     *
     * @param view
     * @param url
     * @param radius
     */
    @BindingAdapter(value = {"imageUrl", "radius"})
    public static void loadImageRect(ImageView view, String url, int radius) {
        GlideUrl glideUrl = getGlideUrlKeyFromUrl(imageCompressInAliUrl(url));
        RequestOptions options = new RequestOptions();
        options.transform(new RoundedCornersTransform(DensityUtil.dp2px(view.getContext(), radius), 0));
        // Loaded as a bitmap, with the r10 default image as both placeholder and error.
        Glide.with(view.getContext()).asBitmap().load(glideUrl)
                .placeholder(R.drawable.default_image_r10).error(R.drawable.default_image_r10)
                .apply(options).into(view);
    }

    /**
     * 加载资源图片，带占位图和错误图
     *
     * @param view
     * @param placeholder
     * @param error
     */
    @BindingAdapter(value = {"imageUrl", "placeHolder", "error"})
    public static void loadImage(ImageView view, int res, Drawable placeholder, Drawable error) {
        RequestOptions options = new RequestOptions();
        // Resource id version of the placeholder/error loader; unlike the int adapter above, it
        // does not skip a 0 id.
        Glide.with(view.getContext()).load(res)
                .apply(options)
                .placeholder(placeholder).error(error).into(view);
    }

    @BindingAdapter(value = {"loadImageCrop", "borderColor", "defaultRes"}, requireAll = false)
    public static void loadImageCrop(ImageView view, String url, int radius, int defaultResource) {
        RequestOptions options = new RequestOptions();

        // The value bound to borderColor arrives as radius and is passed as the colour of a 2dp
        // border; 0 means circle crop only. No resizing is applied to url.
        if (radius != 0) {
            options.circleCrop().transform(new CircleBorderTransform(DensityUtil.dp2px(view.getContext(), 2f), radius));
        } else {
            options.circleCrop();
        }

        Glide.with(view.getContext()).load(url).error(defaultResource).apply(options).into(view);
    }

    @BindingAdapter(value = {"android:src"})
    public static void setSrc(ImageView view, int res) {
        // Sets the image directly, without Glide.
        view.setImageResource(res);
    }

    @BindingAdapter(value = {"android:src"})
    public static void setSrc(ImageView view, Bitmap res) {
        // Bitmap counterpart of setSrc; the view shows whatever bitmap is bound, including null.
        view.setImageBitmap(res);
    }

}
