/*
 * Lazily created single background thread with a Looper, whose Handler lets code post work there.
 * Holder builds the instance on first getInstance, and the JVM's class initialization makes that
 * creation happen only once.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import pnf.this_.object.does.not.Exist;

public class WxThreadHandler {
    private Handler handler;
    
    private WxThreadHandler()
    {
        init();
    }
    
    public static WxThreadHandler getInstance()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return Holder.INSTANCE;
    }
    
    private void init()
    {
        Exist.b(Exist.a() ? 1 : 0);
        HandlerThread thread = new HandlerThread("WxThreadHandler");
        // The thread must be started before getLooper, because HandlerThread returns no looper
        // from a thread that has not started.
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }
    
    public Handler getHandler()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return this.handler;
    }
    
    public Looper getLooper()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return this.handler.getLooper();
    }
    
    // holds the lazily created singleton
    static class Holder
    {
        /**
         * Initialized only when Holder is first used, which happens only in getInstance.
         */
        private static final WxThreadHandler INSTANCE = new WxThreadHandler();
    }
}
