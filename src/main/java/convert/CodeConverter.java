package convert;

import codec.HashUtils;

/**
 * Turns a name (such as an activity's simple class name) into a stable event code: the first
 * 16 hex digits of its MD5 digest, the same for the same name on every run.
 */
public class CodeConverter {

    public static String toCode(String name) {
        return HashUtils.hash(name).substring(0, 16);
    }
}
