/*
 * Compresses an image file through PhotoUtil.compressFileFull using the instance's quality and
 * maximum size, either directly with compressTo or lazily as a Flowable.
 */
package com.base.library.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

public class ImageCompressor {
    /**
     * Defaults are bounds of 612x816 and quality 80, passed to compressFileFull on every
     * compressTo call.
     */
    public int maxWidth = 612;
    public int maxHeight = 816;
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public int quality = 80;
    public String cacheDir;

    public ImageCompressor(Context context) {
        cacheDir = context.getCacheDir().getPath() + File.separator + "compressimages";
    }

    public File compressTo(File imageFile,String tempFileName) throws IOException{
        // The suffix checks are case-sensitive and run on the absolute path; a file that matches
        // none keeps the format left by an earlier call or by setFormat.
        if (imageFile.getAbsolutePath().endsWith("jpg") || imageFile.getAbsolutePath().endsWith("jpeg")){
            format = Bitmap.CompressFormat.JPEG;
        }
        if (imageFile.getAbsolutePath().endsWith("png")){
            format = Bitmap.CompressFormat.PNG;
        }
        if (imageFile.getAbsolutePath().endsWith("webp")){
            format = Bitmap.CompressFormat.WEBP;
        }

        return PhotoUtil.compressFileFull(imageFile,tempFileName, quality, maxWidth, maxHeight);
    }
    /**
     * Uses the file's own name as the temporary file name.
     */
    public Flowable compress(File imageFile) {
        return compressAsync(imageFile,imageFile.getName());
    }

    public Flowable compressAsync(final File imageFile,final String tempFileName) {
        // defer runs compressTo only on subscription, on whatever thread the subscriber chooses,
        // and runs it again for each subscription.
        return Flowable.defer(new Callable() {
            @Override
            public Flowable call() {
                try {
                    return Flowable.just(compressTo(imageFile,tempFileName));
                } catch (IOException e) {
                    // The IOException is handed to Flowable.error instead of propagating from call().
                    return (Flowable.error(e));
                }
            }
        });
    }

    public ImageCompressor setFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

}
