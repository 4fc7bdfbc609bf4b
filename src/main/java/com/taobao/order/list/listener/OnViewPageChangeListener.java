package com.taobao.order.list.listener;

/**
 * Hears the shown page move from one index to another.
 */
public interface OnViewPageChangeListener {

    void onChangeSelectStatus(int from, int to);
}
