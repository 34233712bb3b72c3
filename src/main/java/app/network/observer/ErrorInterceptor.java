/*
 * Error hook: returning true consumes the error and stops further handling.
 */
package app.network.observer;

public interface ErrorInterceptor {
    boolean onIntercept(int code, String message);
}
