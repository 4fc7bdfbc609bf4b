/*
 * Plain holder for bottom bar presentation: style key, each button's background and text, and
 * whether buy and cart are supported.
 */
package com.taobao.tao.sku.entity.bean;

import android.graphics.drawable.Drawable;

public class BottomBarStyleVO {
    public String bottomBarStyle;
    public Drawable buyBtnBg;
    public Drawable cartBtnBg;
    public Drawable confirmBtnBg;
    public String buyText;
    public String cartText;
    public String confirmText;
    public boolean buySupport;
    public boolean cartSupport;
}
