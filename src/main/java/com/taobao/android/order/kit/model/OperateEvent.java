/*
 * Plain data for one operation button; Tools.buildOperateEvents fills it and Tools.createButton
 * reads it.
 */
package com.taobao.android.order.kit.model;

import com.taobao.order.template.BasicInfo;

/**
 * 订单操作按钮的数据
 */
public class OperateEvent {

    public String text;
    public BasicInfo basicInfo;
    public String params;
    public boolean highlight;
    public int sortIndex;
}
