/*
 * Builds two static string tables by passing every entry's bytes through StringDecoder, always
 * with UTF-8 as the charset. When the class is initialized it registers itself with Static under
 * number 72, so Static.resetAll can clear the tables and build them again. nonaryGroups holds two
 * groups of different lengths, and seventhList is a flat array.
 */
package unnamed;

/** Tables of hidden strings, decoded when the class is initialized. */
public final class StringTables {

    static {
        // Registering first puts 72 on the reset list, which Static.resetAll maps back to clears
        // and initStatics here.
        Static.regClass(72);
        initStatics();
    }

    /**
     * These field declarations have no initializer, so the values assigned by the static block
     * above are kept even though that block comes first in the source.
     */
    public static String[][] nonaryGroups;
    public static String[] seventhList;

    /**
     * Builds fresh arrays on every call, so a reset gets new tables rather than the old ones
     * refilled.
     */
    public static void initStatics() {

        // If UTF-8 is not supported, StringDecoder falls back to the platform charset.
        nonaryGroups=new String[][]{{StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8")},{StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8")}};
        seventhList=new String[]{StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8"),StringDecoder.decode(new byte[]{}, "", "UTF-8")};
    }

    /**
     * Drops both tables. Until initStatics runs again, code that reads either field gets null.
     */
    public static void clears() {

        nonaryGroups=null;
        seventhList=null;
    }
}
