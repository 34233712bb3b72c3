/*
 * Offers a static register entry point that accepts a FileDownloader download listener.
 */
package com.base.library.util;

public abstract class DownloadListeners {
    public static void register(FileDownloader.DownloadListener listener) {

    }
}
