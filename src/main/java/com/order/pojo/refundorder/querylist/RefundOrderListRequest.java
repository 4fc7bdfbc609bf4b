package com.order.pojo.refundorder.querylist;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Asks for one page of the user's refund orders; tab 1 is the second (other shop) tab.
 */
public class RefundOrderListRequest implements IMTOPDataObject {

    public static final String API_NAME = "mtop.taobao.rs.list";
    public static final String VERSION = "1.0";
    public static final boolean NEED_ECODE = true;

    public int page = 1;
    public int pageSize = 10;
    public int tab;
}
