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
    private volatile boolean released;

    public SafeHandler(Handler.Callback callback) {
        super(callback);
    }

    public SafeHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    /** Drops the queued messages and all later ones: its owner is gone. */
    public void release() {
        released = true;
        removeCallbacksAndMessages(null);
    }

    public void destroy() {
        release();
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (released) {
            return;
        }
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
