package codec;

/** Encodes a string (such as a download URL) to its MD5 hex digest (see HashUtils), for file names. */
public class StringCodec {

    public static String encode(String text) {
        return HashUtils.hash(text);
    }
}
