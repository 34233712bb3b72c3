package app.decode;

import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Turns corrected MaxiCode data bytes into text for the given mode (2 to 5). The character sets
 * and the structured-carrier layout are ZXing's own
 * (com.google.zxing.maxicode.decoder.DecodedBitStreamParser, which ZXing keeps package-private),
 * reached through reflection.
 */
final class DecodedDataParser {
    private static final String PARSER = "com.google.zxing.maxicode.decoder.DecodedBitStreamParser";

    private DecodedDataParser() {
    }

    static DecoderResult decode(byte[] bytes, int mode) throws FormatException {
        try {
            Method decode = Class.forName(PARSER).getDeclaredMethod("decode", byte[].class, int.class);
            decode.setAccessible(true);
            return (DecoderResult) decode.invoke(null, bytes, mode);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof FormatException) {
                throw (FormatException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ZXing " + PARSER + " not available", e);
        }
    }
}
