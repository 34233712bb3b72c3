package app.cache;

import java.io.File;

import c4.LogUtil;
import p3.LimitedDiskCache;
import r3.FileNameGenerator;
import u3.CacheDefaults;

public class SizeDiskCache extends LimitedDiskCache {

    public SizeDiskCache(File cacheDir, int maxCacheSize) {
        this(cacheDir, CacheDefaults.createFileNameGenerator(), maxCacheSize);
    }

    public SizeDiskCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxCacheSize) {
        // Sizes are counted in bytes. Below 2097152 it only logs a warning and still uses the
        // limit.
        super(cacheDir, fileNameGenerator, maxCacheSize);
        // 2097152 bytes = 2 Mb
        if (maxCacheSize < 2097152) {
            LogUtil.warn("You set too small disc cache size (less than %1$d Mb)", 2);
        }
    }

    @Override
    public int getSize(File file) {
        // The length in bytes, narrowed to int.
        return (int) file.length();
    }
}
