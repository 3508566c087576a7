package app.game;

import java.io.UnsupportedEncodingException;

/**
 * Hands back the bytes of a hidden string as they stand; the key is not undone.
 */
public final class StringDecoder {

    public static String decode(final byte[] bytes, final String key, final String charset) {
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException ex) {
            return new String(bytes);
        }
    }

    public static String decodeAlpha(final byte[] bytes, final String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String decodeBeta(final byte[] bytes, final String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String decodeGamma(final byte[] bytes, final String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String decodeDelta(final byte[] bytes, final String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String decodeEpsilon(final byte[] bytes, final String key) {
        return decode(bytes, key, "UTF-8");
    }

    public static String decodeZeta(final byte[] bytes, final String key) {
        return decode(bytes, key, "UTF-8");
    }
}
