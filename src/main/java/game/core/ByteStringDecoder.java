/*
 * Turns byte arrays into strings. decode uses the named charset, and the platform's default
 * charset when that one is not supported. Each of the six lettered variants calls decode with
 * UTF-8.
 */
package game.core;

import java.io.UnsupportedEncodingException;

/**
 * Hands back the bytes of a hidden string as they stand; the key is not undone.
 */
public final class ByteStringDecoder {

    public static String decode(byte[] bytes, String key, String charset) {
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException ex) {
            // Reached only when the platform does not support the charset named.
            return new String(bytes);
        }
    }

    public static String decodeA(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String decodeB(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String decodeC(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String decodeD(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String decodeE(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String decodeF(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }
}
