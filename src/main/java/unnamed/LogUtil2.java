/*
 * Writes debug messages to Logcat under the tag LogUtil, appending the string form of each extra
 * argument followed by a space.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class LogUtil2 {
    private static long startTime = 0L;

    private static Map<String ,Map> cache = new HashMap() ;

    public static void logDebug(String message, Object ...args){
        Log.d("LogUtil", message + "  " + joinArgs(args));
    }

    /**
     * A null args array gives an empty string, and each null element appends as "null".
     */
    private static String joinArgs(Object ...args){
        StringBuffer buffer = new StringBuffer();
        if(args!=null){
            for (Object arg : args) {
                buffer.append(arg).append(" ");
            }
        }
        return buffer.toString();
    }
}
