package util;

import java.util.UUID;

/**
 * Generates unique ids: business/session ids for reports and keys for keyed ViewModel lookups.
 */
public class ViewModelFactories {

    /** A new unique id (32 lower-case hex digits). */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Same as generateId(). */
    public static String createId() {
        return generateId();
    }

    /** A new unique key, so each keyed lookup gets its own ViewModel. */
    public static String getKey() {
        return generateId();
    }
}
