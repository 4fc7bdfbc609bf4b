package com.taobao.order.service;

import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Hears what an order event turns into: a native action, a native or web page, an alert, a toast,
 * or a request with its answer (the orders and the page parsed from it) or failure.
 */
public interface OrderOperateCallback {

    void onNative(BasicInfo info, StorageComponent component, Map<String, Object> fields);

    void onNativeUrl(BasicInfo info, StorageComponent component, Map<String, String> params);

    void onH5(BasicInfo info, String url, boolean isCurrentView);

    void onAlert(BasicInfo info, StorageComponent component, String title, String msg);

    void onToast(BasicInfo info, StorageComponent component, String msg);

    void onMtopStart();

    void onMtopEnd();

    void onMtopSuccess(BasicInfo info, MtopResponse response, List<MainOrderCell> orderCells, PageComponent pageComponent);

    void onMtopError(BasicInfo info, MtopResponse response);

    void onMtopSystemError(BasicInfo info, MtopResponse response);
}
