package codec;

/** Encodes a string to its MD5 hex digest (see HashUtils), for generated file names. */
public class StringEncoder {

    public static String encode(String text) {
        return HashUtils.hash(text);
    }
}
