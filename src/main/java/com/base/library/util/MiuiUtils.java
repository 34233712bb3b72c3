/*
 * Detects MIUI by loading the system build.prop under the root directory into Properties and
 * checking for any of three MIUI keys. A file that cannot be read counts as not MIUI.
 */
package com.base.library.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public abstract class MiuiUtils {

    public static boolean isMiui() {
        try {
            final BuildProp prop = BuildProp.load();
            return prop.getProperty("ro.miui.ui.version.code", null) != null
                    || prop.getProperty("ro.miui.ui.version.name", null) != null
                    || prop.getProperty("ro.miui.internal.storage", null) != null;
        } catch (final IOException e) {
            return false;
        }
    }

    /**
     * Each construction rereads build.prop from disk, so nothing is cached between calls.
     */
    public static class BuildProp {

        public final Properties properties;

        public BuildProp() throws IOException {
            properties = new Properties();
            properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
        }

        public static BuildProp load() throws IOException {
            return new BuildProp();
        }

        /**
         * Returns defaultValue, here null, when the key is absent.
         */
        public String getProperty(String name, String defaultValue) {
            return properties.getProperty(name, defaultValue);
        }
    }
}
