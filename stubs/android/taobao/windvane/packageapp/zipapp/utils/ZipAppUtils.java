// Stand-in for the hybrid web container's (WindVane) offline package helper: keeps the group id
// the server gave.
package android.taobao.windvane.packageapp.zipapp.utils;

import android.content.Context;

public class ZipAppUtils {

    public static void setPackageAppgroupID(Context context, String groupId) {
        if (context != null) {
            context.getSharedPreferences("wv_packageapp", Context.MODE_PRIVATE).edit()
                    .putString("groupId", groupId).apply();
        }
    }

    public static String getPackageAppgroupID(Context context) {
        return context == null ? null
                : context.getSharedPreferences("wv_packageapp", Context.MODE_PRIVATE).getString("groupId", null);
    }
}
