/*
 * Base for the parts of a refund list row, holding the list activity used for inflating and
 * resources.
 */
package com.taobao.refundorder.ui.holder;

import com.taobao.refundorder.RefundOrderListActivity;

/**
 * 订单单个item的界面封装
 */
public class RefundOrderItemView {
    protected RefundOrderListActivity activity;

    public RefundOrderItemView(RefundOrderListActivity listActivity) {
        this.activity = listActivity;
    }
}
