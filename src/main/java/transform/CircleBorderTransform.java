package transform;

import app.image.ImageTransformation;

/** Circle crop with a border of borderWidth pixels in borderColor (see ImageTransformation). */
public class CircleBorderTransform extends ImageTransformation {

    public CircleBorderTransform(int borderWidth, int borderColor) {
        super(borderWidth, borderColor);
    }
}
