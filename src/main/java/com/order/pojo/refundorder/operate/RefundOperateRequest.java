/*
 * Request for a refund operation: API name, version and encode flag are static constants, while
 * code, refundId and orderId are set per request.
 */
package com.order.pojo.refundorder.operate;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class RefundOperateRequest implements IMTOPDataObject {

    public static final String  API_NAME = "mtop.taobao.rs.exec";
    public static final String VERSION = "1.0";
    public static final boolean NEED_ECODE = true;

    public String code;
    public String refundId;
    public String orderId;
}
