package util;

import codec.HashUtils;

/** Encodes a string (such as a package URL) to its MD5 hex digest, for file names. */
public class EncodeUtil {

    public static String encode(String text) {
        return HashUtils.hash(text);
    }
}
