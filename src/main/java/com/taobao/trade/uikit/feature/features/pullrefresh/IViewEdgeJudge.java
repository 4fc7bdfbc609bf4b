package com.taobao.trade.uikit.feature.features.pullrefresh;

import android.view.View;

/**
 * Reports whether the bound view is at its top or bottom edge.
 */
public interface IViewEdgeJudge {

    /**
     * bind view
     * @param view 交给edgeJudge处理的listview
     */
    public void bindView(View view);

    /**
     * 是否到底部
     * @return true:到底
     */
    public boolean isAtBottom();

    /**
     * judge start
     */
    void start();

    /**
     * judge stop
     */
    void stop();

    /**
     * reset
     */
    void reset();

    /**
     * attach view
     * @param view 要附加的view
     */
    void attachView(View view);
    /**
     * Counterpart of attachView.
     */
    void detachView(View view);


    void setTargetView(View scrollerView);
    boolean isAtTop();

}
