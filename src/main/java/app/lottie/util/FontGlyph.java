/*
 * Immutable glyph record holding a character's shapes, size and width for one font family and
 * style. Its hash uses only the character, family and style.
 */
package app.lottie.util;

import java.util.List;

public class FontGlyph {
    public final char character;
    public final String fontFamily;
    public final List shapes;
    public final double size;
    public final String style;
    public final double width;

    public FontGlyph(List shapes, char character, double size, double width, String style, String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }

    public List getShapes() {
        return this.shapes;
    }

    public double getWidth() {
        return this.width;
    }

    @Override
    public int hashCode() {
        return computeHash(this.character, this.fontFamily, this.style);
    }

    /**
     * Standard 31-multiplier combination: for 'A' (65) the result is (65 * 31 + family hash) * 31
     * + style hash. A null family or style throws NullPointerException.
     */
    public static int computeHash(char character, String fontFamily, String style) {
        return (character * 31 + fontFamily.hashCode()) * 31 + style.hashCode();
    }
}
