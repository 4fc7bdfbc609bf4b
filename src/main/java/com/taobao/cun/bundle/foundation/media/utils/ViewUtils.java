package com.taobao.cun.bundle.foundation.media.utils;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

/**
 * 涉及View操作的工具类 <br>
 */
public final class ViewUtils {

	/**
	 * 为View设置Drawable，ImageView设置图片，其他View设置背景 <br>
	 * @param v target View
	 * @param resId drawable为null时使用的Drawable资源
	 * @param drawable backgroud, may be null
	 */
	public static void setImageOrBackground(View v, int resId, Drawable drawable) {
        // A non-null drawable takes priority over resId. A resId of 0 or less counts as absent,
        // and with neither present the view is left unchanged.
        if (v instanceof ImageView) {
            ImageView imageView = (ImageView) v;
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            } else if (resId > 0) {
                imageView.setImageResource(resId);
            }
        } else {
            if (drawable != null) {
                setViewBackground(v, drawable);
            } else if (resId > 0) {
                setViewBackgroundRes(v, resId);
            } 
        }
    }

	/**
	 * 设置Drawable背景，兼容SDK版本 <br>
	 * @param targetView target View
	 * @param background background Drawable, Not null
	 */
    @SuppressWarnings("deprecation")
    public static void setViewBackground(View targetView, Drawable background) {
        // setBackground exists only from API 16; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            targetView.setBackground(background);
        } else {
            targetView.setBackgroundDrawable(background);
        }
    }

    /**
     * 设置背景图片，其实和View.setBackgroundResource实现差不多 <br>
     * @param targetView target View
     * @param resId res id
     */
    public static void setViewBackgroundRes(View targetView, int resId) {
        targetView.setBackgroundResource(resId);
    }
}
