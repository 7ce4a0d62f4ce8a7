/*
 * Reports whether a string is null or has no characters.
 */
package unnamed;

/** String checks. */
public class StringHelper {
    public static boolean isEmpty(String text) {
        // A string of spaces such as " " has length 1 and so is not empty here.
        return text == null || text.length() == 0;
    }
}
