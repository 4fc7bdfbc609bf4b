/*
 * Runnable that calls MiPushClient.e with its context, then deletes the "xiaomi_regid" entry from
 * the "pref_xiaomi" preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.mipush.sdk.MiPushClient;

import pnf.this_.object.does.not.Exist;

final class MiPushUnregisterRunnable implements Runnable {
    final Context context;

    MiPushUnregisterRunnable(Context context2) {
        this.context = context2;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        MiPushClient.e(this.context);
        SharedPreferences.Editor editor = this.context.getSharedPreferences("pref_xiaomi", 4).edit();
        editor.remove("xiaomi_regid");
        // commit writes synchronously on the running thread, so the removal is stored once run
        // returns.
        editor.commit();
    }
}
