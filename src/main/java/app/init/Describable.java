/*
 * Marker interface whose nested Textual type redeclares Object's toString.
 */
package app.init;

public interface Describable {
  public interface Textual {
    @Override
    String toString();
  }
}
