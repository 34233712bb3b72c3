/*
 * Holds one shared int constant; being static final, it cannot change.
 */
package app.common2;

public abstract class AppConstants {

    public static final int DEFAULT_VALUE = 12;

}
