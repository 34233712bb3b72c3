/*
 * ImageView that samples its current drawable into Palette colors and returns them through getters
 * that fall back to a default color. Each onDraw calls getColors, which renders the drawable onto
 * a 300 by 300 white bitmap and starts asynchronous Palette generation. When generation completes,
 * the palette field is replaced and the registered AbsorptionColorInterface is notified. Until the
 * first palette arrives, and for any swatch Palette did not find, the getters return defaultColor,
 * which starts as white.
 */
package com.base.library.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.palette.graphics.Palette;

/***
 *  这是一个具有吸收彩色功能的 ImageView 类，能够从加载的图像中提取颜色，并提供多种颜色样本方法。
 * 通过实现回调方法，开发者可以方便地获取和使用这些颜色
 */
public class DyeAbsorptionImageView extends AppCompatImageView {
    private int defaultColor = Color.parseColor("#ffffff");
    private Palette palette;
    AbsorptionColorInterface mAbsorptionColorInterface;
    public DyeAbsorptionImageView(@NonNull Context context) {
        super(context);
    }

    public DyeAbsorptionImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DyeAbsorptionImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Prefers the vibrant swatch, then the dominant one, then defaultColor.
     */
    public int getAbsorptionColor() {
        int color = defaultColor;
        if (palette != null && palette.getVibrantSwatch() != null) {
            color = palette.getVibrantSwatch().getRgb();
        } else if (palette != null && palette.getDominantSwatch() != null) {
            color = palette.getDominantSwatch().getRgb();
        }
        return color;
    }

    //从图片中提取颜色
    public void getColors(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        // The drawable is drawn at its existing bounds, so only the part inside 300 by 300 is
        // sampled, and transparent areas read as white.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 白色背景
        canvas.drawColor(Color.WHITE);

        //绘制图片
        drawable.draw(canvas);
        // At most 10 colors are kept; the result goes to the listener later and is not returned
        // here.
        Palette.from(bitmap)
                .maximumColorCount(10)
                .generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(@NonNull Palette palette) {
                        // Each completed generation overwrites the previous palette, so the
                        // getters reflect the newest sample to finish.
                        DyeAbsorptionImageView.this.palette = palette;
                        // The callback passes this view so the listener can call the getters on
                        // it.
                        if (mAbsorptionColorInterface != null)
                            mAbsorptionColorInterface.onAbsorption(DyeAbsorptionImageView.this);
                    }
                });
    }

    public void setAbsorptionColorInterface(AbsorptionColorInterface mAbsorptionColorInterface) {
        this.mAbsorptionColorInterface = mAbsorptionColorInterface;
    }

    /**
     * Affects only getter calls made afterwards; it does not start a new sample.
     */
    public void setDefaultColor(@ColorInt int defaultColor) {
        this.defaultColor = defaultColor;
    }

    @ColorInt
    public int getDarkMutedSwatch() {
        if (palette != null && palette.getDarkMutedSwatch() != null) {
            return palette.getDarkMutedSwatch().getRgb();
        }
        return defaultColor;
    }

    @ColorInt
    public int getDarkVibrantSwatch() {
        if (palette != null && palette.getDarkVibrantSwatch() != null) {
            return palette.getDarkVibrantSwatch().getRgb();
        }
        return defaultColor;
    }

    public int getDominantSwatch() {
        if (palette != null && palette.getDominantSwatch() != null) {
            return palette.getDominantSwatch().getRgb();
        }
        return defaultColor;
    }

    @ColorInt
    public int getLightMutedSwatch() {
        if (palette != null && palette.getLightMutedSwatch() != null) {
            return palette.getLightMutedSwatch().getRgb();
        }
        return defaultColor;
    }

    @ColorInt
    public int getLightVibrantSwatch() {
        if (palette != null && palette.getLightVibrantSwatch() != null) {
            return palette.getLightVibrantSwatch().getRgb();
        }
        return defaultColor;
    }

    @ColorInt
    public int getMutedSwatch() {
        if (palette != null && palette.getMutedSwatch() != null) {
            return palette.getMutedSwatch().getRgb();
        }
        return defaultColor;
    }

    public int getVibrantSwatch() {
        if (palette != null && palette.getVibrantSwatch() != null) {
            return palette.getVibrantSwatch().getRgb();
        }
        return defaultColor;
    }

    public interface AbsorptionColorInterface {
        void onAbsorption(DyeAbsorptionImageView dyeAbsorptionImageView);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sampling runs on every draw, so each redraw renders a new bitmap, starts a new palette
        // generation and fires the callback again.
        getColors(getDrawable());
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // Adds nothing to the base method; the new drawable is sampled on the next draw.
        super.setImageDrawable(drawable);
    }

}
