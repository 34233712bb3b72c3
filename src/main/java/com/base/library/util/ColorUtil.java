/*
 * Pure colour arithmetic on packed ARGB ints: channels are unpacked with shifts and masks,
 * interpolated as fractions in 0..1 through lerp, then rounded back to 0..255 and repacked.
 */
package com.base.library.util;

import android.graphics.Color;
import android.util.Log;

/**
 * 颜色处理类
 */
public abstract class ColorUtil {

    /**
     * 按比例将透明度向完全透明过渡
     */
    public static int withAlpha(int color, float alpha) {
        int colorAlpha = color >> 24 & 0xff;
        int colorRed = color >> 16 & 0xff;
        int colorGreen = color >> 8 & 0xff;
        int colorBlue = color & 0xff;
        // Only alpha moves toward 0: an alpha of 0 keeps it and 1 makes it fully transparent. For
        // example, 0xFF336699 with 0.5 gives 255/255=1, then lerp(1,0,0.5)=0.5, then 0.5*255+0.5 →
        // 128, so 0x80336699; red, green and blue come back unchanged.
        colorAlpha = (int)(lerp((float)colorAlpha / 255.0F, 0.0F, alpha) * 255.0F + 0.5F);
        return colorAlpha << 24
                | (int)((float)colorRed / 255.0F * 255.0F + 0.5F) << 16
                | (int)((float)colorGreen / 255.0F * 255.0F + 0.5F) << 8
                | (int)((float)colorBlue / 255.0F * 255.0F + 0.5F);
    }

    /**
     * 按比例在两种颜色之间过渡
     */
    public static int blend(int color1, int color2, float ratio) {
        // A ratio of 0 yields color1 and 1 yields color2; for example, black and white at 0.5 give
        // each channel 0.5*255+0.5 → 128, so the result is 0xFF808080.
        float r = lerp((float)(color1 >> 16 & 255) / 255.0F, (float)(color2 >> 16 & 255) / 255.0F, ratio);
        float g = lerp((float)(color1 >> 8 & 255) / 255.0F, (float)(color2 >> 8 & 255) / 255.0F, ratio);
        float b = lerp((float)(color1 & 255) / 255.0F, (float)(color2 & 255) / 255.0F, ratio);
        float a = lerp((float)(color1 >> 24 & 255) / 255.0F, (float)(color2 >> 24 & 255) / 255.0F, ratio);
        return (int)(a * 255.0F + 0.5F) << 24 | (int)(r * 255.0F + 0.5F) << 16
                | (int)(g * 255.0F + 0.5F) << 8 | (int)(b * 255.0F + 0.5F);
    }

    public static float lerp(float a, float b, float t) {
        return a + t * (b - a);
    }

    /**
     * 颜色变浅10%
     */
    public static int lighten(int color) {
        return adjustSaturationValue(color, 0.1f);
    }


    /**
     * 变浅或变深
     * amount:最大 1.0f
     */
    public static int adjustSaturationValue(int color, float amount) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Saturation drops and brightness rises by the same amount, which is what makes the colour
        // lighter.
        hsv[1] = hsv[1] - amount;
        hsv[2] = hsv[2] + amount;
        return Color.HSVToColor(hsv);
    }

    public static int tintTowardWhite(int color) {
        // 获取颜色的RGB分量
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        // 定义白色的RGB分量
        int rWhite = Color.red(Color.parseColor("#ffffff"));
        int gWhite = Color.green(Color.parseColor("#ffffff"));
        int bWhite = Color.blue(Color.parseColor("#ffffff"));

        // 计算渐变色的RGB分量
        int rNew = r + (rWhite - r)/10 * 3;
        int gNew = g + (gWhite - g)/10 * 3;
        int bNew = b + (bWhite - b)/10 * 3;
        Log.e("ColorUtil",String.format("getGradient=R=%d,G=%d,B=%d", rNew, gNew, bNew));
        // 创建新的渐变色
        return Color.argb(255, rNew, gNew, bNew);
    }
}
