package errors;

/**
 * An error that result observers report without their own message: they use the general
 * network message instead of the exception's text.
 */
public class SilentException extends RuntimeException {

    public SilentException() {
        super();
    }

    public SilentException(String message) {
        super(message);
    }
}
