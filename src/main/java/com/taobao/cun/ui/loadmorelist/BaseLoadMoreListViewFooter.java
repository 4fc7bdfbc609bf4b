/*
 * Contract for the footer of a load-more list: four int state constants, plus abstract hooks to
 * set the state, resize the footer, report heights and show a hint. Each constructor calls
 * initView right after the LinearLayout constructor returns. Subclasses build their child views
 * there, but their field initializers have not run yet at that point.
 */
package com.taobao.cun.ui.loadmorelist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * @desc : 加载更多的列表底部控件
 */
abstract public class BaseLoadMoreListViewFooter extends LinearLayout {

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
    public static final int STATE_LOADING = 2;
    /**
     * 拉取结束
     */
    public static final int STATE_FINISH = 3;

    public BaseLoadMoreListViewFooter(Context context) {
        super(context);
        initView(context);
    }


    public BaseLoadMoreListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseLoadMoreListViewFooter(Context context, AttributeSet attrs, int defStyle) {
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
    abstract public void setState(int state);

    /**
     * 更新Footerview的高度
     */
    abstract public void updateHeight(int height);

    /**
     * 返回Footerview 高度
     */
    abstract public int getVisiableHeight();

    /**
     * 返回Footerview 高度
     */
    abstract public int getFooterHeight();


    /**
     * 设置当前的提示语句
     */
    abstract public void setHintMessage(String hintMessage);
}
