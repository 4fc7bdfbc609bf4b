/*
 * Phone and clipboard helpers for order screens. dial opens a tel: URI and falls back to a toast
 * when no app can take it. copyToClipboard stores text as a plain-text clip, using the older
 * text-only clipboard on pre-Honeycomb devices.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class CallAndCopyHelper {

    public static void dial(Activity activity, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber) || activity == null)
            return;
        String uri = "tel:" + phoneNumber;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        // NEW_TASK starts the phone app in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DialogHelper.showResourceToast(activity, AppResources5.StringIds.order_call_phone_unavailable_tip);
        }
    }

    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    public static void copyToClipboard(Activity activity, CharSequence content) {
        if (activity == null || TextUtils.isEmpty(content))
            return;
        // API 11 and up uses ClipData with a fixed label; older releases only offer the text-only
        // ClipboardManager.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("label", content));
        } else {
            android.text.ClipboardManager clip = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(content);
        }
    }
}
