/*
 * Turns a byte array into a String in the given charset, or in the platform default charset when
 * that one is unsupported; the key argument is never read. The two-argument decode uses UTF-8, and
 * decipher, decrypt, reveal, unmask and unscramble each forward to it unchanged.
 */
package game.core2;

import java.io.UnsupportedEncodingException;

/**
 * Hands back the bytes of a hidden string as they stand; the key is not undone.
 */
public final class StringDecoder {

    public static String decode(byte[] bytes, String key, String charset) {
        try {
            // An UnsupportedEncodingException from a bad charset name falls to the default-charset
            // copy below.
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException ex) {
            return new String(bytes);
        }
    }

    public static String decode(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }

    /**
     * Same result as decode(bytes, key).
     */
    public static String decipher(byte[] bytes, String key) {
        return decode(bytes, key);
    }

    public static String decrypt(byte[] bytes, String key) {
        return decode(bytes, key);
    }

    public static String reveal(byte[] bytes, String key) {
        return decode(bytes, key);
    }

    public static String unmask(byte[] bytes, String key) {
        return decode(bytes, key);
    }

    public static String unscramble(byte[] bytes, String key) {
        return decode(bytes, key);
    }
}
