/*
 * Receives the binding made by CmnsRegistrar.bindService. On connect it asks the bound service for
 * a device id, stores a non-empty id as the token that isRegistered checks, then passes it on
 * through IntentUtil.sendOtherChannel. Disconnects are only logged.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import org.android.agoo.intent.IntentUtil;

import pnf.this_.object.does.not.Exist;

final class CmnsServiceConnection implements ServiceConnection {
    final Context context;

    CmnsServiceConnection(Context context) {
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        Exist.b(Exist.a() ? 1 : 0);
        Log.d("CmnsRegistar", "cmns register pack[" + className.getPackageName() + "]");

        try {
            // asInterface adapts the raw binder. A null result or an empty id stores nothing, and
            // any thrown error, including a failed remote call, is logged as a warning.
            PushService2 cmnsService = PushService2.Stub.asInterface(service);
            if (cmnsService != null) {
                String cmnsId = cmnsService.getDeviceId();
                if (!TextUtils.isEmpty(cmnsId)) {
                    Log.d("CmnsRegistar", "cmns register id[" + cmnsId + "]");
                    SharedPreferences pref = this.context.getSharedPreferences("pref_cmns", 4);
                    SharedPreferences.Editor editor = pref.edit();
                    if (!TextUtils.isEmpty(cmnsId)) {
                        editor.putString("cmns_device_token", cmnsId);
                    }

                    // commit writes synchronously, so the token is saved before sendOtherChannel
                    // runs.
                    editor.commit();
                    IntentUtil.sendOtherChannel(this.context, cmnsId, "3");
                }
            }
        } catch (Throwable e) {
            Log.w("CmnsRegistar", "onServiceConnected", e);
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        Exist.b(Exist.a() ? 1 : 0);
        Log.d("CmnsRegistar", "cmnsDisconnected pack[" + className.getPackageName() + "]");
    }
}
