/*
 * Stand-in for the maker's app runtime constants (outside code, not available): the screen sizes
 * the app measures at start, the statistics event ids, and a toast shown over the running app.
 * The API keys of the original are not part of this stand-in.
 */
package com.taobao.tao.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.tao.Globals;

public class Constants {

    public static final int EventID_MAX_MEMORY = 65130;
    public static final int EventID_H5_APPCACHE = 65131;

    public static int SCREEN_HEIGHT_OFFSET = 0;
    public static int screen_width;
    public static int screen_height;
    public static int half_screen_width;
    public static int screen_widthmul2;
    public static float screen_density = 1.0f;

    public static void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(Globals.getApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
