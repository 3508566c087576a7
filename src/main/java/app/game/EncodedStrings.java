/*
 * Holds public static string tables that other code reads directly: single strings,
 * one-dimensional arrays, and two-row jagged arrays whose entries all come from StringDecoder
 * calls. The static initializer calls Static.regClass(72) first and then initStatics(), which
 * builds a fresh array for every array field. The clears() method sets all 28 fields back to null.
 * After that, reads through these fields fail until initStatics() is called again, because the
 * static block runs only once per class loading. Callers that keep their own reference to an array
 * keep that array after clears() or a rebuild.
 */
package app.game;

/**
 * Tables of encoded strings, decoded when the class is initialized.
 */
public final class EncodedStrings {

    static {
        // Runs once, when the JVM initializes this class. The registration call comes before
        // initStatics(), so every table is still null while it runs, and any read of these fields
        // reached from it sees null.
        Static.regClass(72);
        // If any decoder call inside initStatics() throws here, class initialization fails. Later
        // uses of the class then raise NoClassDefFoundError, so such a failure surfaces far from
        // its cause.
        initStatics();
    }

    /**
     * Two entries: index 0 is the literal newline "\n" and index 1 comes from decodeDelta. The
     * field is not final, so it can be replaced or nulled at runtime.
     */
    public static String[] lineBreakList;
    /**
     * Despite the name, each stringPairs field is a jagged array of two rows whose lengths can
     * differ. Here row 0 holds 4 entries and row 1 holds 5, so indexing code must check each row's
     * own length rather than assume pairs.
     */
    public static String[][] stringPairsA;
    public static String[][] stringPairsB;
    public static String[][] stringPairsC;
    public static String[][] stringPairsD;
    public static String[][] stringPairsE;
    public static String[][] stringPairsF;
    /**
     * Five entries, each built by its own decoder call at initialization.
     */
    public static String[] stringListA;
    /**
     * A single string rather than an array; clears() nulls it like the array fields.
     */
    public static String stringValueA;
    public static String[] stringListB;
    public static String stringValueB;
    /**
     * Three entries.
     */
    public static String[] stringListC;
    /**
     * Two rows of 4 entries each.
     */
    public static String[][] stringPairsG;
    public static String[][] stringPairsH;
    /**
     * Seven entries, like stringListE and stringListH.
     */
    public static String[] stringListD;
    public static String[] stringListE;
    /**
     * The most uneven table: row 0 has 12 entries and row 1 has only 3, so an index that is valid
     * for row 0, such as 5, is out of bounds for row 1.
     */
    public static String[][] stringPairsI;
    public static String[] stringListF;
    public static String[] stringListG;
    public static String[] stringListH;
    public static String[] stringListI;
    /**
     * Three entries.
     */
    public static String[] stringListJ;
    public static String stringValueC;
    /**
     * Two entries, both from decodeAlpha.
     */
    public static String[] stringListK;
    public static String[] stringListL;
    public static String[] stringListM;
    public static String[] stringListN;
    public static String[] stringListO;

    /**
     * Public and callable more than once: each call assigns a new array object to every array
     * field. A rebuild after clears() therefore restores the tables, while references taken before
     * the call still point at the earlier arrays. Array initializer elements are evaluated left to
     * right, so the decoder calls run in the order written.
     */
    public static void initStatics() {

        // lineBreakList is filled first here, but it is the last field that clears() nulls.
        lineBreakList=new String[]{"\n",StringDecoder.decodeDelta(new byte[]{}, "")};
        // Row lengths are 4 and 5. The field is assigned only after both rows are fully built, so
        // a throwing decoder call leaves the field at its previous value.
        stringPairsA=new String[][]{{StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, "")},{StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, "")}};
        // Same shape as stringPairsA: 4 entries, then 5.
        stringPairsB=new String[][]{{StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, "")},{StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, "")}};
        // Rows of 4 and 6 entries.
        stringPairsC=new String[][]{{StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, "")},{StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, "")}};
        // Two rows of 4.
        stringPairsD=new String[][]{{StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, "")},{StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, "")}};
        // Two rows of 5.
        stringPairsE=new String[][]{{StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, "")},{StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, "")}};
        // Two rows of 7, the longest equal-length rows among the two-row tables.
        stringPairsF=new String[][]{{StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, "")},{StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, "")}};
        // No assignment in this method reads another field of the class, so moving one assignment
        // above another does not pass different values between them; it only changes when its
        // decoder calls run.
        stringListA=new String[]{StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, "")};
        // stringValueA and stringValueB are assigned here, ahead of stringListB, even though each
        // is declared after a list.
        stringValueA=StringDecoder.decodeAlpha(new byte[]{}, "");
        stringValueB=StringDecoder.decodeDelta(new byte[]{}, "");
        stringListB=new String[]{StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, "")};
        stringListC=new String[]{StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, "")};
        String[] stringsA = {StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, "")};
        // Two rows of 4.
        stringPairsG=new String[][]{{StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, "")},{StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, "")}};
        // Rows of 6 and 7 entries.
        stringPairsH=new String[][]{{StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, "")},{StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, "")}};
        stringListD=new String[]{StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, "")};
        stringListE=new String[]{StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, "")};
        stringPairsI=new String[][]{{StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, "")},{StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, "")}};
        // Six entries.
        stringListF=new String[]{StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, "")};
        String[] stringsB = {StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, "")};
        String[] stringsC = {StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, "")};
        // 25 entries, the second-largest one-dimensional table after stringListL.
        stringListG=new String[]{StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, "")};
        stringListH=new String[]{StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, "")};
        stringListI=new String[]{StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, "")};
        stringListJ=new String[]{StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, "")};
        // A single string, assigned between stringListJ and stringListK.
        stringValueC=StringDecoder.decodeAlpha(new byte[]{}, "");
        String[] stringsD = {StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, "")};
        stringListK=new String[]{StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, "")};
        // stringListN and stringListO are assigned before stringListL and stringListM, the reverse
        // of their declaration order. As noted above, this only changes when their decoder calls
        // run.
        stringListN=new String[]{StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeAlpha(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, "")};
        stringListO=new String[]{StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, "")};
        // 26 entries, the largest one-dimensional table here.
        stringListL=new String[]{StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, "")};
        // 17 entries. This is the last assignment, so once it completes every array field holds a
        // newly built array.
        stringListM=new String[]{StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeEpsilon(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeGamma(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, ""),StringDecoder.decodeDelta(new byte[]{}, ""),StringDecoder.decodeBeta(new byte[]{}, ""),StringDecoder.decodeZeta(new byte[]{}, "")};
    }

    /**
     * Nulls all 28 fields, so any later read such as stringListA.length throws
     * NullPointerException. Because the static block never reruns, only an explicit initStatics()
     * call refills them.
     */
    public static void clears() {

        // Arrays still referenced elsewhere stay reachable through those references; only this
        // class's hold on them is dropped.
        stringPairsA=null;
        stringPairsB=null;
        stringPairsC=null;
        stringPairsD=null;
        stringPairsE=null;
        stringPairsF=null;
        stringListA=null;
        stringValueA=null;
        stringListB=null;
        stringValueB=null;
        stringListC=null;
        stringPairsG=null;
        stringPairsH=null;
        stringListD=null;
        stringListE=null;
        stringPairsI=null;
        stringListF=null;
        stringListG=null;
        stringListH=null;
        stringListI=null;
        stringListJ=null;
        stringValueC=null;
        stringListK=null;
        stringListL=null;
        stringListM=null;
        stringListN=null;
        stringListO=null;
        // lineBreakList is cleared last even though initStatics() assigns it first; the order of
        // these null assignments has no effect on the result.
        lineBreakList=null;
    }
}
