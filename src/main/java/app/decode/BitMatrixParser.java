/*
 * Wraps ZXing's hidden MaxiCode matrix parser. The constructor finds the class and the
 * readCodewords method by reflection and builds the parser for the given matrix, and
 * readCodewords() calls the stored method on that parser.
 */
package app.decode;

import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reads the 144 codewords of a MaxiCode symbol from its module matrix. The module-to-bit map is
 * ZXing's own (com.google.zxing.maxicode.decoder.BitMatrixParser, which ZXing keeps
 * package-private), reached through reflection.
 */
final class BitMatrixParser {
    private static final String PARSER = "com.google.zxing.maxicode.decoder.BitMatrixParser";
    private final Object parser;
    private final Method readCodewords;

    BitMatrixParser(BitMatrix bitMatrix) {
        try {
            Class<?> type = Class.forName(PARSER);
            Constructor<?> constructor = type.getDeclaredConstructor(BitMatrix.class);
            constructor.setAccessible(true);
            parser = constructor.newInstance(bitMatrix);
            readCodewords = type.getDeclaredMethod("readCodewords");
            readCodewords.setAccessible(true);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ZXing " + PARSER + " not available", e);
        }
    }

    byte[] readCodewords() {
        try {
            // Each call reads the codewords again from the matrix the parser was built with.
            return (byte[]) readCodewords.invoke(parser);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
