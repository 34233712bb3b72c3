/*
 * Unchecked initialization error: given a cause, the message wraps parameters and the cause's
 * text; otherwise it is parameters alone.
 */
package app.init;

public class InitException extends RuntimeException {
  public Throwable cause;
  
  public InitException(String parameters, Throwable cause) {
    super(cause != null ? "Exception while initializing " + parameters + ": " + cause : parameters);
    
    this.cause = cause;
  }
  
  @Override
  public Throwable getCause() {
    return cause;
  }
}
