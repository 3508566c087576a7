/*
 * Builds a set of shared string tables when the class is first initialized and keeps them in
 * public static fields for other code to read by index. The static block calls Static.regClass(72)
 * first and then initStatics. initStatics gives each field a freshly built array or string, and
 * most entries come from one of the ByteStringDecoder methods, each called with a byte array and a
 * key string. Some tables are flat lists; the others are two-row jagged arrays whose rows may
 * differ in length. clears sets all 28 fields back to null, and a later initStatics call rebuilds
 * every one of them, so readers depend on initStatics having run after the last clears.
 */
package game.core;

// Static string tables, filled by initStatics() and released by clears().
public final class StringTables
{
    /**
     * Runs once, when the JVM initializes the class. If initStatics throws here, class
     * initialization fails with ExceptionInInitializerError, and later uses of the class get
     * NoClassDefFoundError.
     */
    static
    {
        // This call comes before initStatics, so it runs before any table field holds a value. The
        // argument is passed exactly as written.
        Static.regClass(72);
        // The fields are declared further down without initializers. Java does not reassign such
        // fields at their declarations, so the values set here survive the rest of class
        // initialization.
        initStatics();
    }

    /**
     * Public, so it can be called again, for example after clears. Each call allocates new arrays,
     * so code still holding a reference to an earlier array keeps the old one while the field
     * points to the new one. Decoder calls run in source order. If one throws, fields assigned
     * before it already hold their new values, and fields after it keep whatever they held before
     * the call.
     */
    public static void initStatics()
    {
        // Two entries: index 0 is the literal newline, and index 1 comes from decodeD. Only index
        // 0 has a value readable from this code.
        lineBreaks = new String[] {
                "\n",
                ByteStringDecoder.decodeD(new byte[] {}, "")
        };
        // Two rows of different lengths, 4 and 5. keyPairsK[1][4] is the last entry of row 1, but
        // keyPairsK[0][4] throws ArrayIndexOutOfBoundsException. Loops must use each row's own
        // length, not row 0's.
        keyPairsK = new String[][] {
                {
                        ByteStringDecoder.decodeC(new byte[] {}, ""),
                        ByteStringDecoder.decodeB(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeA(new byte[] {}, "")
                },
                {
                        ByteStringDecoder.decodeB(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeA(new byte[] {}, "")
                }
        };
        // Same shape as keyPairsK: row 0 has 4 entries and row 1 has 5.
        keyPairsL = new String[][] {
                {
                        ByteStringDecoder.decodeA(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeC(new byte[] {}, "")
                },
                {
                        ByteStringDecoder.decodeB(new byte[] {}, ""),
                        ByteStringDecoder.decodeA(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeB(new byte[] {}, "")
                }
        };
        // Row 0 has 4 entries and row 1 has 6, so indexes 4 and 5 exist only in row 1.
        keyPairsM = new String[][] {
                {
                        ByteStringDecoder.decodeC(new byte[] {}, ""),
                        ByteStringDecoder.decodeB(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, "")
                },
                {
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeA(new byte[] {}, ""),
                        ByteStringDecoder.decodeD(new byte[] {}, ""),
                        ByteStringDecoder.decodeC(new byte[] {}, ""),
                        ByteStringDecoder.decodeC(new byte[] {}, ""),
                        ByteStringDecoder.decodeD(new byte[] {}, "")
                }
        };
        // Both rows have 4 entries, so one index range 0 to 3 is valid for either row.
        keyPairsN = new String[][] {
                {
                        ByteStringDecoder.decodeA(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeB(new byte[] {}, ""),
                        ByteStringDecoder.decodeB(new byte[] {}, "")
                },
                {
                        ByteStringDecoder.decodeB(new byte[] {}, ""),
                        ByteStringDecoder.decodeC(new byte[] {}, ""),
                        ByteStringDecoder.decodeC(new byte[] {}, ""),
                        ByteStringDecoder.decodeD(new byte[] {}, "")
                }
        };
        // Both rows have 5 entries, indexes 0 to 4.
        keyPairsO = new String[][] {
                {
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeC(new byte[] {}, ""),
                        ByteStringDecoder.decodeD(new byte[] {}, ""),
                        ByteStringDecoder.decodeB(new byte[] {}, ""),
                        ByteStringDecoder.decodeB(new byte[] {}, "")
                },
                {
                        ByteStringDecoder.decodeA(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeD(new byte[] {}, ""),
                        ByteStringDecoder.decodeC(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, "")
                }
        };
        // Both rows have 7 entries, the longest rows among the keyPairs tables.
        keyPairsP = new String[][] {
                {
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeA(new byte[] {}, ""),
                        ByteStringDecoder.decodeC(new byte[] {}, ""),
                        ByteStringDecoder.decodeB(new byte[] {}, ""),
                        ByteStringDecoder.decodeC(new byte[] {}, ""),
                        ByteStringDecoder.decodeC(new byte[] {}, "")
                },
                {
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeD(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeB(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeD(new byte[] {}, "")
                }
        };
        // Five entries, indexes 0 to 4.
        tagList = new String[] {
                ByteStringDecoder.decodeF(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, "")
        };
        // A single decoded string rather than an array. footerText on the next line is built the
        // same way but with decodeD.
        headerText = ByteStringDecoder.decodeA(new byte[] {}, "");
        footerText = ByteStringDecoder.decodeD(new byte[] {}, "");
        // Five entries, indexes 0 to 4. The assignment order here does not match the order of the
        // field declarations, and it does not need to, since no table reads another.
        unitList = new String[] {
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeF(new byte[] {}, "")
        };
        // Three entries, so valid indexes are 0, 1 and 2.
        valueList = new String[] {
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeA(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, "")
        };
        String[] tempList = { ByteStringDecoder.decodeD(new byte[] {}, ""), ByteStringDecoder.decodeA(new byte[] {}, ""), ByteStringDecoder.decodeC(new byte[] {}, "") };
        // Two rows of 4 entries each.
        pairsQ = new String[][] {
                {
                        ByteStringDecoder.decodeD(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeB(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, "")
                },
                {
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, "")
                }
        };
        // Rows of unequal length: row 0 has 6 entries and row 1 has 7, so index 6 exists only in
        // row 1.
        pairsR = new String[][] {
                {
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeB(new byte[] {}, ""),
                        ByteStringDecoder.decodeA(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeA(new byte[] {}, ""),
                        ByteStringDecoder.decodeC(new byte[] {}, "")
                },
                {
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, "")
                }
        };
        // Seven entries. Two of them share one source line, which does not change the count or the
        // order.
        wordList = new String[] {
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""), ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, "")
        };
        // Seven entries, indexes 0 to 6, again with some sharing a source line.
        extraList = new String[] {
                ByteStringDecoder.decodeF(new byte[] {}, ""),
                ByteStringDecoder.decodeA(new byte[] {}, ""), ByteStringDecoder.decodeF(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""), ByteStringDecoder.decodeB(new byte[] {}, "")
        };
        // The most uneven table. Row 0 has 12 entries and row 1 has only 3. For example,
        // pairsS[0][5] is valid, but pairsS[1][5] throws ArrayIndexOutOfBoundsException, because
        // row 1 stops at index 2.
        pairsS = new String[][] {
                {
                        ByteStringDecoder.decodeB(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeD(new byte[] {}, ""),
                        ByteStringDecoder.decodeC(new byte[] {}, ""),
                        ByteStringDecoder.decodeA(new byte[] {}, ""),
                        ByteStringDecoder.decodeD(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeB(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, ""),
                        ByteStringDecoder.decodeE(new byte[] {}, ""),
                        ByteStringDecoder.decodeF(new byte[] {}, "")
                },
                {
                        ByteStringDecoder.decodeB(new byte[] {}, ""),
                        ByteStringDecoder.decodeD(new byte[] {}, ""),
                        ByteStringDecoder.decodeB(new byte[] {}, "")
                }
        };
        // Six entries, indexes 0 to 5.
        yieldList = new String[] {
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeA(new byte[] {}, ""),
                ByteStringDecoder.decodeA(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, "")
        };
        String[] tempList1 = {
                ByteStringDecoder.decodeF(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeA(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeF(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, "")
        };
        String[] tempList2 = {
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, "")
        };
        // Twenty-five entries, so the last valid index is 24.
        zoneList = new String[] {
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""), ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeA(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeF(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeF(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, "")
        };
        // Seven entries. The trailing comma after the last element is legal in a Java array
        // initializer and adds no extra element.
        aList = new String[] {
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeA(new byte[] {}, ""),
                ByteStringDecoder.decodeA(new byte[] {}, ""),
                ByteStringDecoder.decodeA(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeF(new byte[] {}, ""),
        };
        // Four entries, indexes 0 to 3.
        bList = new String[] {
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, "")
        };
        // Three entries, indexes 0 to 2.
        cList = new String[] {
                ByteStringDecoder.decodeF(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, "")
        };
        // A single decoded string, like headerText and footerText.
        keyText = ByteStringDecoder.decodeA(new byte[] {}, "");
        String[] tempList3 = {
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeA(new byte[] {}, ""),
                ByteStringDecoder.decodeA(new byte[] {}, ""),
                ByteStringDecoder.decodeA(new byte[] {}, "")
        };
        // The shortest table: two entries, indexes 0 and 1.
        dList = new String[] {
                ByteStringDecoder.decodeA(new byte[] {}, ""),
                ByteStringDecoder.decodeA(new byte[] {}, "")
        };
        // Six entries, indexes 0 to 5.
        gList = new String[] {
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeA(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeA(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, "")
        };
        // Five entries, indexes 0 to 4.
        hList = new String[] {
                ByteStringDecoder.decodeF(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeF(new byte[] {}, "")
        };
        // Twenty-six entries, the largest flat table here, so the last valid index is 25.
        eList = new String[] {
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeF(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""), ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeF(new byte[] {}, "")
        };
        // Seventeen entries. As with aList, the trailing comma adds no element, so the last valid
        // index is 16.
        fList = new String[] {
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeE(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeF(new byte[] {}, ""),
                ByteStringDecoder.decodeF(new byte[] {}, ""),
                ByteStringDecoder.decodeF(new byte[] {}, ""),
                ByteStringDecoder.decodeC(new byte[] {}, ""),
                ByteStringDecoder.decodeF(new byte[] {}, ""),
                ByteStringDecoder.decodeD(new byte[] {}, ""),
                ByteStringDecoder.decodeB(new byte[] {}, ""),
                ByteStringDecoder.decodeF(new byte[] {}, ""),
        };
    }

    /**
     * Sets all 28 fields that initStatics assigns to null. Afterwards a read such as tagList[0] or
     * headerText.length() throws NullPointerException until initStatics runs again. Only the
     * references held in these fields are dropped; arrays that other code still references stay
     * reachable and keep their contents.
     */
    public static void clears()
    {
        keyPairsK = null;
        keyPairsL = null;
        keyPairsM = null;
        keyPairsN = null;
        keyPairsO = null;
        keyPairsP = null;
        tagList = null;
        headerText = null;
        unitList = null;
        footerText = null;
        valueList = null;
        pairsQ = null;
        pairsR = null;
        wordList = null;
        extraList = null;
        pairsS = null;
        yieldList = null;
        zoneList = null;
        aList = null;
        bList = null;
        cList = null;
        keyText = null;
        dList = null;
        eList = null;
        fList = null;
        gList = null;
        hList = null;
        // lineBreaks is nulled last but assigned first in initStatics. No table depends on
        // another, so the order of these assignments has no effect.
        lineBreaks = null;
    }

    /**
     * Public and non-final, so clears, initStatics or any other class can replace it. Every reader
     * sees whatever value was written last.
     */
    public static String[] lineBreaks;

    /**
     * Jagged String[][]. Each row is its own array, so its length must be read from the row
     * itself.
     */
    public static String[][] keyPairsK;

    public static String[][] keyPairsL;

    public static String[][] keyPairsM;

    public static String[][] keyPairsN;

    public static String[][] keyPairsO;

    public static String[][] keyPairsP;

    /**
     * The declarator form String tagList[] gives the same type as String[]. Several fields below
     * use the same form.
     */
    public static String tagList[];

    /**
     * Holds null before initStatics finishes and again after clears, so callers need initStatics
     * to have run before using it as a string.
     */
    public static String headerText;

    public static String unitList[];

    public static String footerText;

    public static String valueList[];

    /**
     * Same two-row jagged layout as the keyPairs fields, filled from a different set of decoder
     * calls.
     */
    public static String[][] pairsQ;

    public static String[][] pairsR;

    public static String wordList[];

    public static String extraList[];

    /**
     * Its rows have 12 and 3 entries, so code reading row 1 must not reuse row 0's bounds.
     */
    public static String[][] pairsS;

    public static String yieldList[];

    /**
     * One of the two largest flat tables, with 25 entries.
     */
    public static String zoneList[];

    public static String aList[];

    public static String bList[];

    public static String cList[];

    /**
     * A single string set by initStatics and nulled by clears, like headerText and footerText.
     */
    public static String keyText;

    public static String dList[];

    /**
     * Twenty-six entries once filled, or null after clears.
     */
    public static String eList[];

    public static String fList[];

    public static String gList[];

    /**
     * Five entries once filled. This is the last field here that clears resets.
     */
    public static String hList[];
}
