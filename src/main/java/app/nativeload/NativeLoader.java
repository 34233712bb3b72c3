package app.nativeload;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeLoader {
  public static AtomicBoolean loaded = new AtomicBoolean(false);
  
  public static synchronized void loadLibrary(String libName) {
    // Only one thread at a time runs this block; others wait their turn
    if (loaded.compareAndSet(false, true)) {
      System.loadLibrary(libName);
      
      // Reset after loading so a later call loads again rather than being skipped.
      loaded.set(false);
    }
  }
}
