package com.taobao.order.service;

import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;
import com.taobao.tao.remotebusiness.RemoteBusiness;

/**
 * One order event in progress: the button or tab that started it, the order it acts on, the
 * clicked row, the page asked for, and who hears the result. The tag tells a list or detail query,
 * whose answer is parsed into orders, from other requests.
 */
public class OrderEventOperation {

    public static final String EVENT_OPERATE_TAG_LIST = "list";
    public static final String EVENT_OPERATE_TAG_DETAIL = "detail";

    private String tag;
    private BasicInfo info;
    private StorageComponent component;
    private int index = -1;
    private OrderOperateCallback operateCallback;
    private String extra;
    private String anchor;
    private String condition;
    private RemoteBusiness business;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public BasicInfo getInfo() {
        return info;
    }

    public void setInfo(BasicInfo info) {
        this.info = info;
    }

    public StorageComponent getComponent() {
        return component;
    }

    public void setComponent(StorageComponent component) {
        this.component = component;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public OrderOperateCallback getOperateCallback() {
        return operateCallback;
    }

    public void setOperateCallback(OrderOperateCallback operateCallback) {
        this.operateCallback = operateCallback;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    RemoteBusiness getBusiness() {
        return business;
    }

    void setBusiness(RemoteBusiness business) {
        this.business = business;
    }
}
