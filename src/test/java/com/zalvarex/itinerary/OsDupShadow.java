package com.zalvarex.itinerary;

import android.system.Os;

import java.io.FileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host JVM has no dup(2) for Robolectric's file descriptors (its Os.dup answers null), which
 * ExifInterface(FileDescriptor) needs to read a picked photo's orientation before it is uploaded.
 * This hands back the same descriptor, so the photo is read in place.
 */
@Implements(Os.class)
public class OsDupShadow {
    @Implementation
    protected static FileDescriptor dup(FileDescriptor fd) {
        return fd;
    }

    @Implementation
    protected static long lseek(FileDescriptor fd, long offset, int whence) {
        return 0;
    }
}
