/*
 * Stand-in for the maker's system bar helper (outside code, not available): turns the translucent
 * (immersive) status bar of an activity on or off.
 */
package com.taobao.tao.util;

import android.app.Activity;
import android.view.WindowManager;

public class SystemBarDecorator {

    private final Activity activity;

    public SystemBarDecorator(Activity activity) {
        this.activity = activity;
    }

    public void enableImmersiveStatus(boolean enable) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        if (enable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
