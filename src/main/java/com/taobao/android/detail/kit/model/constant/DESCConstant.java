/*
 * Read once at class load from the system density: at density 3, itemWidth is 300 px and
 * itemSpacing 24 px.
 */
package com.taobao.android.detail.kit.model.constant;

import android.content.res.Resources;

/**
 * 描述页的尺寸常量（像素）：横排的商品格宽 100dp，格间距 8dp（与主页面的 itemSpacing 相同）。
 */
public class DESCConstant {

    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    public static final float itemWidth = 100 * density;

    public static final float itemSpacing = 8 * density;
}
