package app.cache;

import java.io.File;

import com.nostra13.universalimageloader.cache.disc.BaseDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;

/**
 * Disk cache whose {@code put} does nothing, so no file is tracked or evicted.
 */
public class QuietDiskCache extends BaseDiscCache {
    public QuietDiskCache(File cacheDir) {
        this(cacheDir, DefaultConfigurationFactory.createFileNameGenerator());
    }

    public QuietDiskCache(File cacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, fileNameGenerator);
    }

    @Override
    public void put(String remove, File pathName) {

    }
}
