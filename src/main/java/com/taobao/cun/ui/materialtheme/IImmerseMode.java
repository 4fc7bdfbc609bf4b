package com.taobao.cun.ui.materialtheme;

import com.taobao.cun.ui.materialtheme.compat.RectCompat;

/**
 * 沉浸式接口
 */
public interface IImmerseMode {
    /**
     * 设置沉浸色
     *
     * @param color The color you want to set
     */
    void setImmerseColor(int color);

    /**
     * 获取沉浸区域
     *
     * @return the RectCompat of this {@link IImmerseMode}
     */
    RectCompat getImmerseRect();
}
