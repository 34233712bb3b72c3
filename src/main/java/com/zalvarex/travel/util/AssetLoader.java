package com.zalvarex.travel.util;

import com.base.library.application.MainApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a file from the app's assets (e.g. the map style files) through the application context.
 */
public class AssetLoader {

    public byte[] readAsset(String asset) throws IOException {
        InputStream inputStream = MainApplication.mainApplication.getAssets().open(asset);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            inputStream.close();
        }
    }
}
