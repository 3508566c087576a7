/*
 * Turns byte arrays into strings; every named variant passes its bytes and key to decode with
 * UTF-8.
 */
package app.game;

import java.io.UnsupportedEncodingException;

/**
 * Hands back the bytes of a hidden string as they stand; the key is not undone.
 */
public final class StringDecoder {

    /**
     * When the charset is not supported, the bytes are read with the platform's default charset
     * instead.
     */
    public static String decode(byte[] bytes, String key, String charset) {
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException ex) {
            return new String(bytes);
        }
    }

    /**
     * The six variants differ only in name and give the same result for the same bytes.
     */
    public static String decodeAlpha(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String decodeBeta(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String decodeGamma(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String decodeDelta(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String decodeEpsilon(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String decodeZeta(byte[] bytes, String key) {
        return decode(bytes, key, "UTF-8");
    }
}
