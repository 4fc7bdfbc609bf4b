package com.taobao.cun.bundle.foundation.media.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

/**
 * 视图相关的工具类 <br>
 */
public final class UIUtils {
	/**
	 * 视图查找封装 <br>
	 * @param container 容器视图
	 * @param id container中需要查找的视图
	 */
    @SuppressWarnings("unchecked")
	public static <T extends View> T findView(View container, int id) {
        // The cast is unchecked; a wrong T fails with ClassCastException where the caller assigns
        // the result.
        return (T) container.findViewById(id);
    }

    /**
     * 获取Drawable接口的兼容封装 <br>
     * @param context
     * @param id res id
     */
    @SuppressWarnings("deprecation")
    public static Drawable getDrawableCompat(Context context, int id) {
        // Below API 21 the deprecated one-argument form is used. From API 21 on, a null theme is
        // passed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getDrawable(id);
        } else {
            return context.getResources().getDrawable(id, null);
        }
    }
}
