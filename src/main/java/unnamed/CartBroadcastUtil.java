package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Tells the app's other cart screens that the cart changed, with the broadcast they listen for.
 */
public class CartBroadcastUtil {

    public static void sendCartChanged(Context context) {
        Intent intent = new Intent(CartRequestBuilder.buildSyncAction());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
