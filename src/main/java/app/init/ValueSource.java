package app.init;

import org.aspectj.runtime.internal.a_2;

/**
 * Describable itself declares no methods; it only nests the Textual type.
 */
public interface ValueSource extends Describable {
  Object load();

  Object invoke(Object[] args);
  
  void addListener(a_2 listener);
  
  void removeListener(a_2 listener);
}
