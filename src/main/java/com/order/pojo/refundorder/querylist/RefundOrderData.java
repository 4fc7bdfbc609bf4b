package com.order.pojo.refundorder.querylist;

import com.order.pojo.refundorder.querylist.meta.PageMeta;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * A page of refund orders: each inner list holds the row modules of one refund order.
 */
public class RefundOrderData implements IMTOPDataObject {

    public PageMeta pageMeta;
    public List<List<ViewModules>> viewModules;
}
