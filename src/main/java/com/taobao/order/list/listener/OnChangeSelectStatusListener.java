package com.taobao.order.list.listener;

/**
 * Hears the selected tab move from one index to another.
 */
public interface OnChangeSelectStatusListener {

    void onChangeSelectStatus(int from, int to);
}
