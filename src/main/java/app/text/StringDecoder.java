/*
 * Turns byte arrays into strings in a named charset, falling back to the platform default when
 * that charset is unsupported. The key argument takes no part in the result.
 */
package app.text;

import java.io.UnsupportedEncodingException;

/**
 * Hands back the bytes of a hidden string as they stand; the key is not undone.
 */
public final class StringDecoder {

    public static String decode(byte[] bytes, String key, String charset) {
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException ex) {
            return new String(bytes);
        }
    }

    /**
     * Each of the six one-letter methods calls decode with UTF-8 and returns its result unchanged.
     */
    public static String a(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String b(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String c(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String d(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String e(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String f(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }
}
