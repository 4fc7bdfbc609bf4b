package com.order.pojo.refundorder.querylist;

import com.order.pojo.refundorder.querylist.meta.ViewMeta;

import java.util.List;

/**
 * One row module of a refund order: its name picks the row layout (shop, goods, pay, operate).
 */
public class ViewModules extends ViewMeta {

    public String moduleName;
    public Fields fields;
    public List<ApiOperateData> buttonList;
    public ApiOperateData itemClick;
}
