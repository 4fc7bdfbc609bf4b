/*
 * Copies the screen size and density into the static fields of Constants when the params map holds
 * a Context under the key "context". With no map, or with no Context under that key, the defaults
 * in Constants are left as they are. The work runs once, in the constructor.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;
import android.view.WindowManager;

import com.taobao.android.order.kit.utils.Constants;

import java.util.Map;

public class OrderKitLoader {

    public static String contextKey = "context";

    public OrderKitLoader(Map<String, Object> defaultParams) {
        loadDisplayConstants(defaultParams);
    }

    private void loadDisplayConstants(Map<String, Object> defaultParams) {
        if (defaultParams == null) {
            return;
        }
        if (defaultParams.containsKey(contextKey) && defaultParams.get(contextKey) instanceof Context) {
            Context context = (Context) defaultParams.get(contextKey);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            // These values are the display size in pixels when the loader is built, so they
            // reflect the orientation at that moment.
            Constants.screenHeight = wm.getDefaultDisplay().getHeight();
            Constants.screenWidth = wm.getDefaultDisplay().getWidth();
            Constants.density = context.getResources().getDisplayMetrics().density;

        }
    }

}
