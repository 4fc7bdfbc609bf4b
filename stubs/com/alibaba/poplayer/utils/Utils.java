// Stand-in for the pop-layer SDK's helpers (outside code, not available).
package com.alibaba.poplayer.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class Utils {
    private Utils() {
    }

    public static <T> T getReferent(WeakReference<T> reference) {
        return reference == null ? null : reference.get();
    }

    /**
     * The screen's content frame (android.R.id.content), or null without a screen.
     */
    public static ViewGroup getContentView(Activity activity) {
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
