/*
 * Contract for the header of a load-more list: four int state constants and abstract hooks to set
 * the state, resize and report heights. updateHeight also takes a scroll factor from the last
 * drag. As in the footer, each constructor calls initView before subclass field initializers run.
 */
package com.taobao.cun.ui.loadmorelist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * @desc : 加载更多的 列表头部控件
 */
public abstract class BaseLoadMoreListViewHeader extends LinearLayout {

    /**
     * 普通状态
     */
    public static final int STATE_NORMAL = 0;
    /**
     * 匹配释放 按下时超过了底部的状态
     */
    public static final int STATE_READY = 1;
    /**
     * 正在加载
     */
    public static final int STATE_REFRESHING = 2;
    /**
     * 加载完成
     */
    public static final int STATE_FINISH = 3;

    public BaseLoadMoreListViewHeader(Context context) {
        super(context);
        initView(context);
    }


    public BaseLoadMoreListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseLoadMoreListViewHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Package-private and abstract, so only classes in this package can implement it.
     */
    abstract void initView(Context context);

    /**
     * 设置状态 普通 加载中 完成
     */
    public abstract void setState(int state);

    /**
     * 更新Headerview的高度
     *
     * @param scrollFactor 上次拖动的factory 用于Header上dragView的位移
     */
    public abstract void updateHeight(int height, float scrollFactor);


    /**
     * 返回Headerview 高度
     */
    public abstract int getVisiableHeight();

    /**
     * 返回headerview 的高度
     */
    public abstract int getHeaderHeight();
}
