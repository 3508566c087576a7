/*
 * Holds groups of strings in public static fields: single strings, flat lists and two-row jagged
 * tables, with every entry except one literal produced by a StringDecoder method from a byte array
 * and a key string. The class initializer calls Static.regClass and then initFields, so all fields
 * are filled the first time the class is used. Callers read the fields directly by index. clears
 * sets every field to null, and a later initFields call builds fresh arrays. The fields are
 * shared, non-final references, so any code can replace an array or change its entries for every
 * reader.
 */
package game.core2;

public final class EncodedStrings
{
	/**
	 * Each table has two rows whose lengths can differ. tableK has 4 entries in row 0 and 5 in row
	 * 1, so tableK[0][4] throws ArrayIndexOutOfBoundsException while tableK[1][4] is valid.
	 */
	public static String[][] tableK;
	
	public static String[][] tableL;
	
	public static String[][] tableM;
	
	public static String[][] tableN;
	
	public static String[][] tableO;
	
	public static String[][] tableP;
	
	/**
	 * Lists are flat arrays whose lengths are fixed by initFields. For example, listT has five
	 * entries, indices 0 to 4.
	 */
	public static String[] listT;
	
	/**
	 * Each single string holds one decoder result, or null after clears.
	 */
	public static String stringI;
	
	public static String[] listU;
	
	public static String stringJ;
	
	public static String[] listV;

	public static String[][] tableQ;
	
	public static String[][] tableR;
	
	public static String[] listW;
	
	public static String[] listX;
	
	public static String[][] tableS;
	
	public static String[] listY;
	
	public static String[] listZ;
	
	public static String[] listA;
	
	public static String[] listB;
	
	public static String[] listC;
	
	public static String stringK;
	
	public static String[] listD;
	
	public static String[] listE;
	
	public static String[] listF;
	
	public static String[] listG;
	
	public static String[] listH;
	
	/**
	 * Entry 0 is a literal newline and entry 1 comes from the decoder, so only index 0 is known
	 * without running StringDecoder.
	 */
	public static String[] lineSeparators;
	
	static
	{
		// regClass is called with 72 before initFields runs. Swapping these two lines would change
		// whether the fields are already filled while regClass runs.
		Static.regClass(72);
		// Because this runs in the static initializer, the JVM fills the fields once, on first use
		// of the class, before other threads can see the class as initialized.
		initFields();
	}
	
	// Decodes every string table; the local arrays are built but never stored.
	public static void initFields()
	{
		// Java evaluates array initializer elements left to right, so this call and every decoder
		// call below run in exactly the order written.
		lineSeparators = new String[] { "\n", StringDecoder.unscramble(new byte[] {}, "") };
		
		// Row 0 has four entries and row 1 has five. Code that walks a row must use that row's own
		// length, not a shared width.
		tableK = new String[][] { { StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") }, { StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") } };
		
		tableL = new String[][] { { StringDecoder.decode(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, "") }, { StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, "") } };
		
		// tableM rows have 4 and 6 entries, so only indices 0 to 3 exist in both rows.
		tableM = new String[][] { { StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, "") }, { StringDecoder.reveal(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, "") } };
		
		// Both rows of tableN have four entries, so any index from 0 to 3 works in either row.
		tableN = new String[][] { { StringDecoder.decode(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, "") }, { StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, "") } };
		
		// Both rows of tableO have five entries.
		tableO = new String[][] { { StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, "") }, { StringDecoder.decode(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, "") } };
		
		// Both rows of tableP have seven entries.
		tableP = new String[][] { { StringDecoder.reveal(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, "") }, { StringDecoder.reveal(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, "") } };
		
		listT = new String[] { StringDecoder.reveal(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, "") };
		
		// stringI is assigned before listU, which differs from the declaration order. Moving it
		// would change the sequence of decoder calls.
		stringI = StringDecoder.decode(new byte[] {}, "");
		
		stringJ = StringDecoder.unscramble(new byte[] {}, "");
		
		// listU has five entries.
		listU = new String[] { StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, "") };
		
		// listV has three entries, indices 0 to 2.
		listV = new String[] { StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, "") };
		
		final String listQB[] = { StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, "") };
		
		// Both rows of tableQ have four entries.
		tableQ = new String[][] { { StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, "") }, { StringDecoder.unmask(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, "") } };
		
		// tableR rows have 6 and 7 entries, so tableR[1][6] is valid but tableR[0][6] is out of
		// bounds.
		tableR = new String[][] { { StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, "") }, { StringDecoder.unmask(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, "") } };
		
		// listW has seven entries.
		listW = new String[] { StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, "") };
		
		// listX has seven entries.
		listX = new String[] { StringDecoder.reveal(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, "") };
		
		// This is the most uneven table. Row 0 has twelve entries and row 1 has three, so
		// tableS[0][3] is valid while tableS[1][3] throws ArrayIndexOutOfBoundsException.
		tableS = new String[][] { { StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, "") }, { StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, "") } };
		
		// listY has six entries.
		listY = new String[] { StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, "") };
		
		final String listZB[] = { StringDecoder.reveal(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, "") };
		
		final String listZC[] = { StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, "") };
		
		// listZ has 25 entries, indices 0 to 24.
		listZ = new String[] { StringDecoder.unmask(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, "") };
		
		// listA has seven entries.
		listA = new String[] { StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, "") };
		
		// listB has four entries.
		listB = new String[] { StringDecoder.unmask(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, "") };
		
		// listC has three entries.
		listC = new String[] { StringDecoder.reveal(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, "") };
		
		// stringK is assigned between listC and listD, in source order, like every other field
		// here.
		stringK = StringDecoder.decode(new byte[] {}, "");
		
		final String listDB[] = { StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") };
		
		// listD has two entries, and both come from decode.
		listD = new String[] { StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, "") };
		
		// listG and listH are assigned before listE and listF, unlike their declaration order.
		// Reordering these statements changes the sequence of decoder calls.
		listG = new String[] { StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, "") };
		
		// listH has five entries.
		listH = new String[] { StringDecoder.reveal(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, "") };
		
		// listE has 26 entries, indices 0 to 25, the longest list in the class.
		listE = new String[] { StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, "") };
		
		// listF has 17 entries and is the last assignment. When this line completes, every field
		// has been given a new array or string.
		listF = new String[] { StringDecoder.decipher(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.unmask(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.decipher(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, ""), StringDecoder.unscramble(new byte[] {}, ""), StringDecoder.decrypt(new byte[] {}, ""), StringDecoder.reveal(new byte[] {}, "") };
	}
	
	// Releases all decoded strings.
	public static void clears()
	{
		// After clears, a read such as tableK[0] or listT.length throws NullPointerException until
		// initFields is called again. Nothing here prevents a later initFields call from
		// rebuilding every field.
		tableK = null;
		tableL = null;
		tableM = null;
		tableN = null;
		tableO = null;
		tableP = null;
		// Lists and single strings are nulled in the same pass as the tables, so no field keeps a
		// value from the last initFields call.
		listT = null;
		stringI = null;
		listU = null;
		stringJ = null;
		listV = null;
		tableQ = null;
		tableR = null;
		listW = null;
		listX = null;
		tableS = null;
		listY = null;
		listZ = null;
		listA = null;
		listB = null;
		listC = null;
		stringK = null;
		listD = null;
		listE = null;
		listF = null;
		listG = null;
		listH = null;
		// lineSeparators is cleared too, including its literal newline entry. Code that needs only
		// that newline also depends on initFields running again.
		lineSeparators = null;
	}
	
}
