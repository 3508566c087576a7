/*
 * Holds a fixed set of string tables as public static fields, filled by one method and emptied by
 * another. The static initializer calls Static.regClass(72) and then initStatics, so the first
 * read of any field from another class already finds every table built. initStatics gives each
 * field a fresh array or string whose values come from StringDecoder calls, made left to right and
 * top to bottom. clears sets the same fields back to null, so initStatics must run again before
 * any table is indexed.
 */
package app.text;

/**
 * The class is final and keeps all its state in static fields, so every caller shares one copy of
 * each table and nothing depends on an instance.
 */
public final class StringTables {
  /**
   * Each grid field holds exactly two inner arrays, and the row lengths vary from grid to grid
   * (gridOne has rows of 4 and 5, gridSix rows of 7 and 7). Code indexing a grid must check the
   * row it reads instead of assuming a square shape.
   */
  public static String[][] gridOne;
  public static String[][] gridTwo;
  public static String[][] gridThree;
  public static String[][] gridFour;
  public static String[][] gridFive;
  public static String[][] gridSix;
  /**
   * Each list field is a one-dimensional array whose length is fixed by initStatics, ranging from
   * 2 entries in listEleven to 26 in listTwelve.
   */
  public static String[] listOne;
  /**
   * Each label field holds a single string rather than an array; like the arrays, it is set in
   * initStatics and nulled by clears.
   */
  public static String labelOne;
  public static String[] listTwo;
  public static String labelTwo;
  public static String[] listThree;
  public static String[][] gridSeven;
  public static String[][] gridEight;
  public static String[] listFour;
  public static String[] listFive;
  public static String[][] gridNine;
  public static String[] listSix;
  public static String[] listSeven;
  public static String[] listEight;
  public static String[] listNine;
  public static String[] listTen;
  public static String labelThree;
  public static String[] listEleven;
  public static String[] listTwelve;
  public static String[] listThirteen;
  public static String[] listFourteen;
  public static String[] listFifteen;
  /**
   * After initStatics this has two entries: index 0 is the newline literal and index 1 is a value
   * returned by StringDecoder.
   */
  public static String[] lineBreakParts;

  /**
   * Each call allocates new arrays and reassigns every field, so a reference to an older array
   * taken before the call keeps the old contents. Fields are written one statement at a time, so
   * until the method returns, some fields hold new arrays while later ones still hold their
   * previous values, including null after clears. Keep the statements in this order when editing:
   * the StringDecoder calls run in exactly this sequence, and moving a line changes it.
   */
  public static void initStatics() {
    // Only the second element comes from a decoder call; the newline is placed directly as a
    // literal.
    lineBreakParts = (new String[] {"\n", StringDecoder.d(new byte[] {}, "")});
    gridOne = (new String[][] {(new String[] {StringDecoder.c(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.a(new byte[] {}, "")}), (new String[] {StringDecoder.b(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.a(new byte[] {}, "")})});
    gridTwo = (new String[][] {(new String[] {StringDecoder.a(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.c(new byte[] {}, "")}), (new String[] {StringDecoder.b(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.b(new byte[] {}, "")})});
    gridThree = (new String[][] {(new String[] {StringDecoder.c(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.f(new byte[] {}, "")}), (new String[] {StringDecoder.f(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.d(new byte[] {}, "")})});
    gridFour = (new String[][] {(new String[] {StringDecoder.a(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.b(new byte[] {}, "")}), (new String[] {StringDecoder.b(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.d(new byte[] {}, "")})});
    gridFive = (new String[][] {(new String[] {StringDecoder.e(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.b(new byte[] {}, "")}), (new String[] {StringDecoder.a(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.e(new byte[] {}, "")})});
    gridSix = (new String[][] {(new String[] {StringDecoder.f(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.c(new byte[] {}, "")}), (new String[] {StringDecoder.f(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.d(new byte[] {}, "")})});
    listOne = (new String[] {StringDecoder.f(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.b(new byte[] {}, "")});
    labelOne = StringDecoder.a(new byte[] {}, "");
    labelTwo = StringDecoder.d(new byte[] {}, "");
    listTwo = (new String[] {StringDecoder.b(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.f(new byte[] {}, "")});
    listThree = (new String[] {StringDecoder.b(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.e(new byte[] {}, "")});
    // tempOne, like tempTwo to tempFour below, exists only inside this method. Its decoder calls
    // still run at this point in the sequence, but the array cannot be reached once the method
    // returns.
    String[] tempOne = (new String[] {StringDecoder.d(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.c(new byte[] {}, "")});
    gridSeven = (new String[][] {(new String[] {StringDecoder.d(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.f(new byte[] {}, "")}), (new String[] {StringDecoder.e(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.f(new byte[] {}, "")})});
    gridEight = (new String[][] {(new String[] {StringDecoder.e(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.c(new byte[] {}, "")}), (new String[] {StringDecoder.e(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.e(new byte[] {}, "")})});
    listFour = (new String[] {StringDecoder.c(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.c(new byte[] {}, "")});
    listFive = (new String[] {StringDecoder.f(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.b(new byte[] {}, "")});
    // gridNine is the most uneven grid: row 0 has 12 entries and row 1 only 3, so gridNine[1][3]
    // throws ArrayIndexOutOfBoundsException while gridNine[0][3] does not.
    gridNine = (new String[][] {(new String[] {StringDecoder.b(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.f(new byte[] {}, "")}), (new String[] {StringDecoder.b(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.b(new byte[] {}, "")})});
    listSix = (new String[] {StringDecoder.b(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.e(new byte[] {}, "")});
    String[] tempTwo = (new String[] {StringDecoder.f(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.d(new byte[] {}, "")});
    String[] tempThree = (new String[] {StringDecoder.c(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.e(new byte[] {}, "")});
    // listSeven has 25 entries, second in length only to listTwelve with 26.
    listSeven = (new String[] {StringDecoder.e(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.e(new byte[] {}, "")});
    listEight = (new String[] {StringDecoder.c(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.f(new byte[] {}, "")});
    listNine = (new String[] {StringDecoder.e(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.e(new byte[] {}, "")});
    listTen = (new String[] {StringDecoder.f(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.b(new byte[] {}, "")});
    labelThree = StringDecoder.a(new byte[] {}, "");
    String[] tempFour = (new String[] {StringDecoder.c(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.a(new byte[] {}, "")});
    listEleven = (new String[] {StringDecoder.a(new byte[] {}, ""), StringDecoder.a(new byte[] {}, "")});
    // listFourteen and listFifteen are assigned before listTwelve and listThirteen, so the decoder
    // calls follow this assignment order rather than the declaration order of the fields.
    listFourteen = (new String[] {StringDecoder.d(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.a(new byte[] {}, ""), StringDecoder.d(new byte[] {}, "")});
    listFifteen = (new String[] {StringDecoder.f(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.f(new byte[] {}, "")});
    listTwelve = (new String[] {StringDecoder.d(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.f(new byte[] {}, "")});
    listThirteen = (new String[] {StringDecoder.c(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.e(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.c(new byte[] {}, ""), StringDecoder.f(new byte[] {}, ""), StringDecoder.d(new byte[] {}, ""), StringDecoder.b(new byte[] {}, ""), StringDecoder.f(new byte[] {}, "")});
  }

  /**
   * Sets all 28 fields to null, including the labels and lineBreakParts. After this, a lookup such
   * as listOne[0] throws NullPointerException until initStatics runs again. A second call changes
   * nothing, because it only assigns null.
   */
  public static void clears() {
    gridOne = null;
    gridTwo = null;
    gridThree = null;
    gridFour = null;
    gridFive = null;
    gridSix = null;
    listOne = null;
    labelOne = null;
    listTwo = null;
    labelTwo = null;
    listThree = null;
    gridSeven = null;
    gridEight = null;
    listFour = null;
    listFive = null;
    gridNine = null;
    listSix = null;
    listSeven = null;
    listEight = null;
    listNine = null;
    listTen = null;
    labelThree = null;
    listEleven = null;
    listTwelve = null;
    listThirteen = null;
    listFourteen = null;
    listFifteen = null;
    // lineBreakParts is declared and cleared last, yet it is the first field that initStatics
    // fills.
    lineBreakParts = null;
  }

  static {
    // This runs before initStatics within the same class initialization, so the regClass call
    // finishes before this class makes any StringDecoder call.
    Static.regClass(72);
    // Because this runs inside class initialization, the JVM runs it once per loading of the class
    // and makes other threads that use the class wait until it finishes. Later explicit calls to
    // initStatics have no such guard.
    initStatics();

  }
}
