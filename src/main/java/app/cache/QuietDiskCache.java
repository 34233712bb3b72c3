package app.cache;

import java.io.File;

import p3.BaseDiskCache;
import r3.FileNameGenerator;
import u3.CacheDefaults;

/**
 * Disk cache whose {@code onRemove} callback does nothing.
 */
public class QuietDiskCache extends BaseDiskCache {
    public QuietDiskCache(File cacheDir) {
        this(cacheDir, CacheDefaults.createFileNameGenerator());
    }

    public QuietDiskCache(File cacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, fileNameGenerator);
    }

    @Override
    public void onRemove(String remove, File pathName) {

    }
}
