package com.taobao.order.common;

import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.biz.StorageComponent;

import java.util.List;

/**
 * Hears the cells of an order that a client has loaded.
 */
public interface IClientListener {

    void onData(StorageComponent component, List<OrderCell> data);
}
