package unnamed;

import android.util.Log;

/**
 * Log of the cart screen: each line goes to the system log under the cart's tag, with the caller's
 * own tag (a class or step name) in front of the message.
 */
public class CartLog
{
    private static final String TAG = "Cart";

    public static void debug(String tag, String msg)
    {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void info(String tag, String msg)
    {
        Log.i(TAG, tag + ": " + msg);
    }

    public static void log(String tag, String msg)
    {
        info(tag, msg);
    }

    public static void warn(String tag, String msg)
    {
        Log.w(TAG, tag + ": " + msg);
    }
}
