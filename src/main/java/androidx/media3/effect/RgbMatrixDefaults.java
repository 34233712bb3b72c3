/*
 * Default shader construction for an RgbMatrix: dispatchToGlShaderProgram defers to the matrix's
 * own toGlShaderProgram, and the static toGlShaderProgram wraps the matrix alone in a
 * DefaultShaderProgram.
 */
package androidx.media3.effect;

import android.content.Context;

import androidx.media3.common.VideoFrameProcessingException;

import com.google.common.collect.ImmutableList;

public abstract class RgbMatrixDefaults {
    public static GlShaderProgram dispatchToGlShaderProgram(final RgbMatrix rgbMatrix, final Context context, final boolean useHdr) throws VideoFrameProcessingException {
        return rgbMatrix.toGlShaderProgram(context, useHdr);
    }

    public static BaseGlShaderProgram toGlShaderProgram(RgbMatrix rgbMatrix, Context context, boolean useHdr) throws VideoFrameProcessingException {
        // The matrix-transformation list is empty, so the RGB matrix is the only effect.
        return DefaultShaderProgram.create(context, ImmutableList.of(), ImmutableList.of(rgbMatrix), useHdr);
    }
}
