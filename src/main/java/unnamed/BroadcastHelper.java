/*
 * Sends and subscribes to refresh notifications for the order list and order detail screens
 * through LocalBroadcastManager. Senders set a fixed action string plus a refresh flag, and
 * registerReceiver3 lets a screen listen for one such action. A null context is ignored, so calls
 * made after a screen is gone do nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public class BroadcastHelper {
    /**
     * 发送订单列表刷新广播
     */
    public static void sendListRefresh(Context context, boolean immediatelyRefresh) {
        if(context != null) {
            Intent intent = new Intent();
            intent.setAction("broadcast_list_activity");
            // Both extras go with the list action. refreshOrderList always passes false for
            // immediatelyRefresh, so only direct callers of sendListRefresh can pass true.
            intent.putExtra("refresh", true);
            intent.putExtra("immediatelyRefresh", immediatelyRefresh);
            intent.setPackage(context.getPackageName());
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * 发送订单列表刷新广播
     * （不立刻刷新）
     */
    public static void refreshOrderList(Context context) {
        if (context != null) {
            sendListRefresh(context, false);
        }
    }

    /**
     * 发送订单详情刷新广播
     */
    public static void sendDetailRefresh(Context context) {
        if(context != null) {
            Intent intent = new Intent();
            intent.setAction("broadcast_detail_activity");
            intent.putExtra("refresh", true);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Subscribes one receiver to one action, such as broadcast_list_activity or
     * broadcast_detail_activity sent above. A null context or receiver is ignored.
     */
    public static void registerReceiver3(Context context, BroadcastReceiver receiver, String intentAction) {
        if(context != null && receiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(intentAction);
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }
    }
}
