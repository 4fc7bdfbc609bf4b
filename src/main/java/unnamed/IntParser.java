/*
 * Parses a decimal int, logging a NumberFormatException and returning 0 instead of throwing. So
 * "42" gives 42, while "abc" or null give 0.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class IntParser {
    public static int parseIntSafe(String value) {
        Exist.b(Exist.a() ? 1 : 0);
        int target = 0;
        try {
            target = Integer.valueOf(Integer.parseInt(value)).intValue();
        } catch (NumberFormatException nfe) {
            TrackLogger.logThrowable(nfe);
        }
        return target;
    }
}
