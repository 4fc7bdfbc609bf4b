/*
 * Runnable that logs a watchdog event, runs the crash recovery restore, stores a main-looper
 * Handler on the receiver and schedules a WatchdogKillRunnable on it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.motu.crashreporter.utrestapi.UTRestReq;
import com.taobao.tao.watchdog.WatchdogReceiver;

import pnf.this_.object.does.not.Exist;

public class WatchdogStartRunnable implements Runnable {
    final WatchdogReceiver receiver;
    final Context context;

    public WatchdogStartRunnable(WatchdogReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        UTRestReq.sendLog(context, 0L, "Page_WatchDog", 65105, "", "", "", null);
        new RecoveryHelper().restoreAfterCrash(context, false, false);
        // The handler is stored before it is read back on the next line, so the post goes through
        // a handler bound to the main thread.
        WatchdogReceiver.access$002(receiver, new Handler(Looper.getMainLooper()));
        // The delay is 60000 ms, so the process is killed about a minute later on the main thread
        // unless the callback is removed first.
        WatchdogReceiver.access$000(receiver).postDelayed(new WatchdogKillRunnable(this), 60000L);
    }
}
