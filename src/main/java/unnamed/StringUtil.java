package unnamed;

/**
 * String checks of the chat service.
 */
public class StringUtil {

    /** Whether two account ids or names are the same account (case does not count). */
    public static boolean match(String a, String b) {
        return a != null && b != null && a.equalsIgnoreCase(b);
    }
}
