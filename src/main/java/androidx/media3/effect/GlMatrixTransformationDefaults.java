/*
 * Default behaviour for a GlMatrixTransformation, written as static methods that take the
 * transformation as their first argument. dispatchToGlShaderProgram calls the transformation's own
 * toGlShaderProgram, while the static toGlShaderProgram builds a DefaultShaderProgram that holds
 * only this transformation and no RGB matrices.
 */
package androidx.media3.effect;

import android.content.Context;
import android.opengl.GLES20;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Size;

import com.google.common.collect.ImmutableList;

public abstract class GlMatrixTransformationDefaults {
    public static GlShaderProgram dispatchToGlShaderProgram(final GlMatrixTransformation glMatrixTransformation, final Context context, final boolean useHdr) throws VideoFrameProcessingException {
        return glMatrixTransformation.toGlShaderProgram(context, useHdr);
    }

    public static int getGlTextureMinFilter(GlMatrixTransformation glMatrixTransformation) {
        // Linear minification filtering, whatever the transformation.
        return GLES20.GL_LINEAR;
    }

    public static Size configure(GlMatrixTransformation glMatrixTransformation, int inputWidth, int inputHeight) {
        // Output size equals input size, so 1280 by 720 in gives 1280 by 720 out.
        return new Size(inputWidth, inputHeight);
    }

    public static BaseGlShaderProgram toGlShaderProgram(GlMatrixTransformation glMatrixTransformation, Context context, boolean useHdr) throws VideoFrameProcessingException {
        return DefaultShaderProgram.create(context, ImmutableList.of(glMatrixTransformation), ImmutableList.of(), useHdr);
    }
}
