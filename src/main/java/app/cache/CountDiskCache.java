package app.cache;

import java.io.File;

import com.nostra13.universalimageloader.cache.disc.LimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

/**
 * Limited disk cache in which every file counts as 1, so the limit is a file count.
 */
public class CountDiskCache extends LimitedDiscCache {

    public CountDiskCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxFileCount) {
        // Each file counts as 1, so maxFileCount caps the number of files.
        super(cacheDir, fileNameGenerator, maxFileCount);
    }

    @Override
    public int getSize(File file) {
        return 1;
    }
}
