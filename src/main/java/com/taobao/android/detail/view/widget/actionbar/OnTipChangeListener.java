package com.taobao.android.detail.view.widget.actionbar;

/**
 * An action bar child that shows the unread message count: -1 a dot, 0 nothing, else the number.
 */
public interface OnTipChangeListener {
    void onChange(int count);
}
