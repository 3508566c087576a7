package app.strings;

import java.io.UnsupportedEncodingException;

/**
 * Hands back the bytes of a hidden string as they stand; the key is not undone.
 */
public final class StringCipher {

    public static String decode(byte[] bytes, String key, String charset) {
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException ex) {
            return new String(bytes);
        }
    }
}
