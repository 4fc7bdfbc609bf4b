package android.taobao.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler whose message handling can't bring the app down: an exception thrown while handling
 * a message is logged and dropped. In debug mode it is thrown on, so that it shows.
 */
public class SafeHandler extends Handler {
    private static volatile boolean sDebugMode = false;

    public SafeHandler(Handler.Callback callback) {
        super(callback);
    }

    public SafeHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (RuntimeException e) {
            if (sDebugMode) {
                throw e;
            }
            TaoLog.Loge("SafeHandler", "message " + msg.what + " failed: " + e);
        }
    }
}
