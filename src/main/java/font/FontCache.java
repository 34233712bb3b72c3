/*
 * Maps Lottie font assets to Android Typefaces using two caches: one keyed by family for base
 * faces, one keyed by family and style for styled faces. getTypeface checks the styled cache
 * first. On a miss it calls loadTypeface, which takes the font's own typeface or a file from the
 * app's assets, and then applyStyle, which derives the bold or italic variant. The asset manager
 * comes from the view hosting the drawable and stays null when the callback is not a view.
 */
package font;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.Font;
import app.lottie.util.MutablePair;

import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class FontCache {

    public final AssetManager assets;

    /**
     * Appended to the family name to build the asset path; changing it affects only families not
     * yet cached.
     */
    public String extension = ".ttf";

    public FontCache(Drawable.Callback callback, LottieDrawable lottieDrawable) {
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        assets = ((View) callback).getContext().getAssets();
    }

    public final MutablePair fontKey = new MutablePair();
    public final Map<MutablePair, Typeface> typefacesByKey = new HashMap<>();
    /**
     * Holds unstyled typefaces loaded from asset files, so each family file is read from assets
     * only once.
     */
    public final Map<String, Typeface> typefacesByFamily = new HashMap<>();

    public final Typeface loadTypeface(Font fontAsset) {
        String familyName = fontAsset.getFamily();
        Typeface typeface = typefacesByFamily.get(familyName);
        if (typeface != null) return typeface;

        // Style and name are read here but their values are not used
        fontAsset.getStyle();
        fontAsset.getName();

        // A typeface already attached to the font is returned as is and is not stored in the
        // family cache.
        if (fontAsset.getTypeface() != null) {
            return fontAsset.getTypeface();
        } else {
            // For family "Roboto" with the default extension the path is "fonts/Roboto.ttf".
            String path = "fonts/" + familyName + extension;
            typeface = Typeface.createFromAsset(assets, path);
        }
        typefacesByFamily.put(familyName, typeface);
        return typeface;
    }


    public Typeface getTypeface(Font fontAsset) {
        fontKey.set(fontAsset.getFamily(), fontAsset.getStyle());
        Typeface typeface = typefacesByKey.get(fontKey);
        if (typeface != null) return typeface;

        typeface = loadTypeface(fontAsset);
        typeface = this.applyStyle(typeface, fontAsset.getStyle());
        typefacesByKey.put(fontKey, typeface);
        return typeface;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }


    public void setDrawable(LottieDrawable lottieDrawable) {

    }

    public final Typeface applyStyle(Typeface typeface, String style) {
        int styleInt = Typeface.NORMAL;
        // Plain substring checks: "Bold Italic" sets both flags and gives BOLD_ITALIC, while
        // "Regular" gives NORMAL.
        boolean isItalic = style.contains("Italic");
        boolean isBold = style.contains("Bold");

        if (isItalic && isBold) {
            styleInt = Typeface.BOLD_ITALIC;
        } else if (isItalic) {
            styleInt = Typeface.ITALIC;
        } else if (isBold) {
            styleInt = Typeface.BOLD;
        }

        // Reuses the loaded face when it already has the wanted style instead of creating a new
        // one.
        if (typeface.getStyle() == styleInt) {
            return typeface;
        }

        return Typeface.create(typeface, styleInt);
    }
}
