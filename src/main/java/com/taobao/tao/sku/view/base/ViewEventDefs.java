package com.taobao.tao.sku.view.base;

/**
 * 类说明：视图事件定义类
 */
public class ViewEventDefs {
    //弹窗进场动画
    public static final int START_ENTER_ANIMATION = 2;

    //弹窗退场动画
    public static final int START_EXIT_ANIMATION = 3;

    //初始化动画
    public static final int INIT_ANIMATION = 1;

    //加载sku数据
    public static final int LOAD_SKU_DATA = 10;

    //初始化视图焦点
    public static final int INIT_VIEW_FOCUS = 11;
}
