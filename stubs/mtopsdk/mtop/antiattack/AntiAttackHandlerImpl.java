/*
 * Plain stand-in for the API gateway client's AntiAttackHandlerImpl (a security service, not
 * rebuilt): it opens the check page the gateway names in a browser view of the app, when there is a
 * context and a page to open, and otherwise only logs the refusal.
 */
package mtopsdk.mtop.antiattack;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.global.SDKConfig;

public class AntiAttackHandlerImpl implements AntiAttackHandler {

    private static final String TAG = "AntiAttackHandlerImpl";

    @Override
    public void handle(String location) {
        Context context = SDKConfig.getInstance().getGlobalContext();
        TBSdkLog.w(TAG, "request refused as an attack, check page: " + location);
        if (context == null || location == null || !location.startsWith("http")) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(location));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            TBSdkLog.w(TAG, "no screen opens the check page");
        }
    }
}
