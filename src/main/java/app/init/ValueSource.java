/*
 * Describable value source that can be loaded or invoked with arguments, and takes AspectJ
 * AroundClosure listeners.
 */
package app.init;

import org.aspectj.runtime.internal.AroundClosure;

public interface ValueSource extends Describable {
  Object load();

  Object invoke(Object[] args);
  
  void addListener(AroundClosure listener);
  
  void removeListener(AroundClosure listener);
}
