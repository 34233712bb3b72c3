package app.decode2;

import com.google.zxing.NotFoundException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Turns raw GS1 element strings ("0112345678901231...") into the bracketed form
 * ("(01)12345678901231..."), using ZXing's table of application identifiers
 * (com.google.zxing.oned.rss.expanded.decoders.FieldParser, which ZXing keeps package-private),
 * reached through reflection.
 */
final class FieldTranslator {
    private static final String PARSER = "com.google.zxing.oned.rss.expanded.decoders.FieldParser";

    private FieldTranslator() {
    }

    /**
     * @return the bracketed text, or null when raw is empty
     * @throws NotFoundException if raw starts with an unknown identifier or is too short for it
     */
    static String translate(String raw) throws NotFoundException {
        try {
            Method parse = Class.forName(PARSER).getDeclaredMethod("parseFieldsInGeneralPurpose", String.class);
            parse.setAccessible(true);
            return (String) parse.invoke(null, raw);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof NotFoundException) {
                throw (NotFoundException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ZXing " + PARSER + " not available", e);
        }
    }
}
