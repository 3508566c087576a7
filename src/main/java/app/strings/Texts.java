/*
 * Holds the string tables keys and pages, which initStatics fills from byte arrays through
 * StringCipher.decode with UTF-8. The static block registers class number 72. On a restart,
 * Static.resetAll therefore calls clears and then initStatics to rebuild both tables.
 */
package app.strings;

/**
 * The copy's hidden strings: keys[16] names the key store, pages[0] the name chain's texts.
 */
public final class Texts {

    /**
     * A flat table read by position; an index out of range throws ArrayIndexOutOfBoundsException.
     */
    public static String[] keys;
    /**
     * Two rows of strings; callers pick a row first and then a position within it.
     */
    public static String[][] pages;

    static {
        // Registration comes before the first fill, so the class is already on the reset list once
        // its tables exist.
        Static.regClass(72);
        initStatics();
    }

    public static void initStatics() {
        // Every call builds new arrays, so a reference taken before a reset keeps pointing at the
        // old table.
        keys=new String[]{StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8")};
        pages=new String[][]{{StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8")},{StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8"),StringCipher.decode(new byte[]{}, "", "UTF-8")}};
    }

    /**
     * Between clears and the next initStatics both tables are null, and any read of them throws
     * NullPointerException.
     */
    public static void clears() {
        keys=null;
        pages=null;
    }
}
