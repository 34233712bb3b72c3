/*
 * Holds one public static string, null until some code assigns it.
 */
package app.scenic.config;

public abstract class KeyHolder {

    public static String cachedKey;
}
