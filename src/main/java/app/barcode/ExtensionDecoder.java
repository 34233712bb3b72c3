package app.barcode;

import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Decodes the optional 2- or 5-digit UPC/EAN extension that follows a barcode in the same row.
 * The work is done by ZXing's own extension decoder (com.google.zxing.oned.UPCEANExtensionSupport,
 * which ZXing keeps package-private), reached through reflection.
 */
public final class ExtensionDecoder {
    private static final String SUPPORT = "com.google.zxing.oned.UPCEANExtensionSupport";
    private final Object support;
    private final Method decodeRow;

    public ExtensionDecoder() {
        try {
            Class<?> type = Class.forName(SUPPORT);
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            support = constructor.newInstance();
            decodeRow = type.getDeclaredMethod("decodeRow", int.class, BitArray.class, int.class);
            decodeRow.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ZXing " + SUPPORT + " not available", e);
        }
    }

    /**
     * Decodes the extension starting at rowOffset (just after the barcode's end guard).
     *
     * @throws NotFoundException if there is no extension there
     */
    public Result decodeRow(int rowNumber, BitArray row, int rowOffset) throws NotFoundException {
        try {
            return (Result) decodeRow.invoke(support, rowNumber, row, rowOffset);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof NotFoundException) {
                throw (NotFoundException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
