package com.taobao.cart.protocol.event;

import android.view.KeyEvent;
import android.view.View;

/**
 * 按钮点击或者输入框输入的监听器
 */
public interface ViewEventInterface {
    /**
     * 处理按钮或输入框的点击事件
     * 
     * @param v
     *            接收事件的View
     * @param buttonDefId
     *            点击的按钮的标识
     * @param param
     *            事件参数
     */
    public void onViewEvent(View v, int buttonDefId, Object param);

    /**
     * 处理输入框的输入，这里主要为了处理<键盘下一步>事件
     * 
     * @param actionId
     * @param event
     * @return
     */
    public boolean onKeyEvent(int actionId, KeyEvent event);

    /**
     * 在下次绑定数据之前执行一次
     */
    public void clear();

}
