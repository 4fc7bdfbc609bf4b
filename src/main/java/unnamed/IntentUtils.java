/*
 * Opens a URL with an ACTION_VIEW intent from the given activity. It does nothing when the
 * activity is null or the URL is empty.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 隐式意图工具类
 */
public class IntentUtils {

    /**
     * 浏览器显示url
     *
     * @param ctx
     * @param url
     */
    public static void openUrl(Activity ctx, String url) {
        if (TextUtils.isEmpty(url) || ctx == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("" + url));
        // NEW_TASK starts the handling activity in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app can handle the intent, ActivityNotFoundException reaches the caller.
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw e;
        }
    }
}
