/*
 * Finds a child view by id and returns it cast to the caller's type.
 */
package com.alibaba.security.biometrics.face.auth.util;

import android.view.View;

import com.alibaba.security.biometrics.util.LogUtil;

/**
 * 功能：view工具类<br/>
 *
 */
public class ViewUtil {
    /**
     *
     * 功能：根据view和resouceid查找view并转换类型<br/>
     *
     *<br/>
     *
     * 参数:@param view
     * 参数:@param resId
     * 参数:@param cls
     * 参数:@return<br/>
     */
    public static <T> T findView(View view, int resId, Class<T> cls) {
        View v = null;
        try {
            // Any exception, such as one from a null view, is logged and null is returned.
            v = view.findViewById(resId);
        } catch (Exception e) {
            LogUtil.error(e.toString());
        }
        // The generic cast is unchecked, so a wrong type surfaces as ClassCastException where the
        // caller assigns the result.
        return (T)v;
    }

}
