package app.nativeload;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeLoader {
  public static AtomicBoolean loaded = new AtomicBoolean(false);
  
  public static void loadLibrary(String libName) {
    // Skips the call while another thread is inside this block
    if (loaded.compareAndSet(false, true)) {
      System.loadLibrary(libName);
      
      // Reset after loading so a later call loads again rather than being skipped.
      loaded.set(false);
    }
  }
}
