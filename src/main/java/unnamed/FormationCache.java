/*
 * Keeps only the latest store call, for example store(4, 9) gives "#4=9".
 */
package unnamed;

public final class FormationCache {

    public static String last = "";

    public static void store(int playerId, int code) {
        last = "#" + playerId + "=" + code;
    }
}
