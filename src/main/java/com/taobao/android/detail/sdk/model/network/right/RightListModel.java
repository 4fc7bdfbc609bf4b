package com.taobao.android.detail.sdk.model.network.right;

/**
 * 消费者权益列表（应答数据）: the model of com.taobao.tao.detail.model.right, with its items
 * (RightItemModel), under the name the detail request clients use.
 */
public class RightListModel extends com.taobao.tao.detail.model.right.RightListModel {
}
