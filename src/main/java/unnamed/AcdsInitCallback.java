/*
 * Cross-activity lifecycle callback whose only work is in onCreated, which initialises ACDS with
 * the global Application; started, stopped and destroyed events do nothing.
 */
package unnamed;

import android.app.Activity;

import com.taobao.acds.api.ACDS;
import com.taobao.android.lifecycle.PanguApplication;
import com.taobao.tao.Globals;

import pnf.this_.object.does.not.Exist;

public class AcdsInitCallback implements PanguApplication.CrossActivityLifecycleCallback {
    @Override
    public void onStarted(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onStopped(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onDestroyed(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onCreated(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            // Runs on every onCreated event, not only the first, and any exception is printed
            // instead of being passed back to the caller.
            ACDS.init(Globals.getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
