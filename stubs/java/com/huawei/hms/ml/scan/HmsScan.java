// Stand-in for the Huawei HMS Scan Kit (com.huawei.hms.ml.scan): one decoded code.
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Carries only the text, outline and bitmap; the SDK's HmsScan also reports the code type.
 */
public class HmsScan extends HmsScanBase {
    private final String originalValue;
    private final Rect borderRect;
    private final Bitmap originalBitmap;

    public HmsScan(String originalValue, Rect borderRect, Bitmap originalBitmap) {
        this.originalValue = originalValue;
        this.borderRect = borderRect;
        this.originalBitmap = originalBitmap;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public Rect getBorderRect() {
        return borderRect;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }
}
