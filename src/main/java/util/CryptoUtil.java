package util;

import codec.HashUtils;

/** One-way encoding of a string to its MD5 hex digest, used for unique request flags. */
public class CryptoUtil {

    public static String md5(String text) {
        return HashUtils.hash(text);
    }
}
