/*
 * Static null-safe string tests. Empty means null or zero length, and blank also counts strings
 * made only of whitespace.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * string pure helper
 */
public abstract class StringChecks {
    
    static Set<String> stringSet = new HashSet<String>() {};

    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }
    
	public static boolean isBlank(String str) {
		int strLen;
		if (str == null || (strLen = str.length()) == 0) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			// Character.isWhitespace decides, so a string of a space, a tab and a newline is
			// blank. The first other character returns false early.
			if ((Character.isWhitespace(str.charAt(i)) == false)) {
				return false;
			}
		}
		return true;
	}
	
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
