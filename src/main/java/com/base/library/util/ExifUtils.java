/*
 * Reads EXIF metadata from an already open file descriptor; read failures surface as IOException.
 */
package com.base.library.util;

import android.media.ExifInterface;

import java.io.FileDescriptor;
import java.io.IOException;

public abstract class ExifUtils {
    public static ExifInterface readExif(FileDescriptor fd) throws IOException {
        return new ExifInterface(fd);
    }
}
