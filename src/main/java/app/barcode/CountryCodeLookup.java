package app.barcode;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Maps the GS1 prefix of an EAN-13/UPC-A code to the country code of the issuing organisation
 * ("US", "FR", ...). The table is ZXing's own (com.google.zxing.oned.EANManufacturerOrgSupport,
 * which ZXing keeps package-private), reached through reflection.
 */
public final class CountryCodeLookup {
    private static final String SUPPORT = "com.google.zxing.oned.EANManufacturerOrgSupport";
    private final Object support;
    private final Method lookup;

    public CountryCodeLookup() {
        try {
            Class<?> type = Class.forName(SUPPORT);
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            support = constructor.newInstance();
            lookup = type.getDeclaredMethod("lookupCountryIdentifier", String.class);
            lookup.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ZXing " + SUPPORT + " not available", e);
        }
    }

    /** The country code for the code's prefix, or null when the prefix is not assigned. */
    public String lookupCountryIdentifier(String productCode) {
        try {
            return (String) lookup.invoke(support, productCode);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
