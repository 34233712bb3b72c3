/*
 * Disk cache limited by total bytes: each file counts as its length toward the limit that
 * LimitedDiscCache keeps, and a limit under 2 Mb only logs a warning. The two-argument constructor
 * uses the library's default file name generator.
 */
package app.cache;

import java.io.File;

import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.cache.disc.LimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;

public class SizeDiskCache extends LimitedDiscCache {

    public SizeDiskCache(File cacheDir, int maxCacheSize) {
        this(cacheDir, DefaultConfigurationFactory.createFileNameGenerator(), maxCacheSize);
    }

    public SizeDiskCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxCacheSize) {
        super(cacheDir, fileNameGenerator, maxCacheSize);
        // 2097152 bytes = 2 Mb
        if (maxCacheSize < 2097152) {
            L.w("You set too small disc cache size (less than %1$d Mb)", 2);
        }
    }

    @Override
    public int getSize(File file) {
        return (int) file.length();
    }
}
