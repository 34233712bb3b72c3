/*
 * Process-wide cache of Lottie compositions keyed by URL, reached through the shared instance.
 * Null URLs are ignored: lookups return null and stores do nothing.
 */
package app.lottie.util;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public class CompositionCache {
    public static final CompositionCache instance = new CompositionCache();
    /**
     * Holds at most 20 entries, and adding more evicts the least recently used.
     */
    public final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    public static CompositionCache getInstance() {
        return instance;
    }

    public LottieComposition getComposition(String url) {
        if (url == null) {
            return null;
        }
        return this.cache.get(url);
    }

    public void putComposition(String url, LottieComposition composition) {
        if (url == null) {
            return;
        }
        this.cache.put(url, composition);
    }
}
