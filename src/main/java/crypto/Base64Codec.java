package crypto;

import android.util.Base64;

/** Standard Base64 (RFC 4648 alphabet, with padding, no line breaks). */
public class Base64Codec {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
