/*
 * Sends a package-scoped broadcast that flags one refresh key.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.taobao.util.TaoLog;
import android.text.TextUtils;

import com.taobao.tao.Globals;

public class RefreshBroadcaster {

    /**
     * Does nothing for a null context or empty key. The intent carries action Broadcast_Activity,
     * the key set to true and the immediatelyRefresh flag, and setPackage limits delivery to
     * receivers in this application's own package.
     */
    public static void sendRefreshBroadcast(Context context, String refreshKey, boolean immediatelyRefresh) {

        if (context != null && !TextUtils.isEmpty(refreshKey)) {
            TaoLog.Logd(context.getClass().getSimpleName(), "LOAD_OR_REFRESH_DATA Send NeedRefresh Broadcast key = " + refreshKey);

            Intent broadIntent = new Intent();
            broadIntent.setAction("Broadcast_Activity");
            broadIntent.putExtra(refreshKey, true);
            broadIntent.putExtra("immediatelyRefresh", immediatelyRefresh);
            broadIntent.setPackage(Globals.getApplication().getPackageName());
            context.sendBroadcast(broadIntent);
        }
    }
}
