/*
 * Sets up remote-debug logging from string resources: it sets the log level, the on/off switch,
 * auto-close and a per-module filter on the controller, then initialises the controller. It then
 * gives TLogInitializer an environment that supplies the device id, app key, TTID and app version,
 * along with the current user nick and the controller, and initialises it with the given debug
 * status. Finally it registers a receiver for the home-page-load-finished broadcast and sets the
 * task manager's pull flag from a resource. A null context does nothing, so getContext returns
 * null until init has run with a non-null context.
 */
package com.taobao.tao.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.taobao.login4android.api.Login;
import com.taobao.tao.Globals;
import com.taobao.tao.TaoPackageInfo;
import com.taobao.tao.util.GetAppKeyFromSecurity;
import com.taobao.taobaocompat.R;
import com.taobao.tlog.adapter.JSLogBridge;
import com.taobao.tlog.adapter.TLogConfigSwitchReceiver;
import com.ut.device.UTDevice;

import java.util.Map;

public class TRemoteDebuggerInitializer {
    private static final String TAG = "TLog.TRemoteDebuggerInitializer";
    private static Context mContext;
    private static BroadcastReceiver mReceiver;

    public static void init(Context context, String debugStatus) {
        if (context != null) {
            // Keeps the application context rather than the caller's, so the static field and the
            // receiver registration do not hold on to a shorter-lived context such as an activity.
            mContext = context.getApplicationContext();
            TLogController.getInstance().setLogLevel(context.getResources().getString(R.string.tlog_level));
            // Any resource value other than "true", ignoring case, turns logging off; the
            // auto-close flag below follows the same rule.
            if (context.getResources().getString(R.string.tlog_switch).equalsIgnoreCase("true"))
                TLogController.getInstance().openLog(true);
            else
                TLogController.getInstance().openLog(false);

            if (context.getResources().getString(R.string.tlog_auto_close).equalsIgnoreCase("true")) {
                TLogController.getInstance().openAutoClose(true);
            } else {
                TLogController.getInstance().openAutoClose(false);
            }

            // The module resource string is turned by TLogUtils.makeModule into a map from module
            // name to log level, which is used as the controller's filter.
            Map<String, LogLevel> module = TLogUtils.makeModule(context.getResources().getString(R.string.tlog_module));
            TLogController.getInstance().setModuleFilter(module);
            // The controller is initialised only after its level, switch, auto-close and module
            // filter have been set.
            TLogController.getInstance().init(context);
            TLogInitializer.setEnvironment(new IEnvironment() {

                @Override
                public String getUtdid(Context context) {
                    return UTDevice.getUtdid(context);
                }

                @Override
                public String getAppkey(Context context) {
                    return GetAppKeyFromSecurity.getAppKey(0);
                }

                @Override
                public String getTTID(Context context) {
                    return TaoPackageInfo.getTTID();
                }

                @Override
                public String getAppVersion(Context context) {
                    return Globals.getVersionName();
                }
            });
            // The environment, user nick and controller are all handed over before
            // TLogInitializer.init is called.
            TLogInitializer.setUserNick(Login.getNick());
            TLogInitializer.setTLogController(TLogController.getInstance());
            TLogInitializer.init(context, debugStatus, null);
            mReceiver = new HomePageLoadFinish();
            IntentFilter filterSysCloseTrace = new IntentFilter(
                    "com.taobao.event.HomePageLoadFinished");
            // The receiver is registered on the stored application context, so it lives as long as
            // the application does.
            mContext.registerReceiver(mReceiver, filterSysCloseTrace);

            String pull = context.getResources().getString(R.string.tlog_pull);
            // This resource value is only a default: TaskManager.setTaskStatus prefers a stored
            // "tlog_pull" preference when one exists.
            TaskManager.getInstance().setTaskStatus(context, pull);
            JSLogBridge.init();
        }
    }

    public static Context getContext() {
        return mContext;
    }

    static class HomePageLoadFinish extends BroadcastReceiver {
        public HomePageLoadFinish() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "[HomePageLoadFinish] onReceive");
            TLogConfigSwitchReceiver.a(context);
        }

    }
}
