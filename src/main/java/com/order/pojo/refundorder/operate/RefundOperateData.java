/*
 * Public-field result of a refund operation with a list of view modules; type is the only
 * primitive field, so it defaults to 0 when unset.
 */
package com.order.pojo.refundorder.operate;

import com.order.pojo.refundorder.querylist.ViewModules;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class RefundOperateData implements IMTOPDataObject {
    public List<ViewModules> module;
    public String msg;
    public String parentOrderId;
    public String status;
    public String url;
    public int type;
}
