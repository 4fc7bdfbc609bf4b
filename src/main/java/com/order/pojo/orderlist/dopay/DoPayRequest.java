/*
 * Request object for a pay call whose orderId field is a single comma-joined string. Both
 * setOrderId overloads feed the generic joiner, so long and String ids end up in the same format;
 * API name, version and encode flag are per-instance fields here.
 */
package com.order.pojo.orderlist.dopay;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class DoPayRequest implements IMTOPDataObject {

    public String API_NAME = "mtop.order.doPay";
    public String VERSION = "2.0";
    public boolean NEED_ECODE = true;

    public String orderId;

    public String getOrderId() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        return this.orderId;
    }

    public void setOrderId(long... orderIds) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        // Primitive longs are boxed so the generic joiner can take them; a null array stays null
        // and yields an empty orderId.
        Long[] boxedIds = null;
        if (orderIds != null) {
            boxedIds = new Long[orderIds.length];
            for (int k = 0; k < orderIds.length; k++) {
                boxedIds[k] = orderIds[k];
            }
        }
        this.orderId = getOrderIdString(boxedIds);
    }

    public void setOrderId(String... orderIds) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        this.orderId = getOrderIdString(orderIds);
    }

    // Joins the ids with commas, without a trailing comma
    private <T> String getOrderIdString(T... ids) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        String str = "";
        if (ids != null) {
            // i counts elements still to come; after the decrement, i > 0 means another follows,
            // so a comma is added. For {7, 8, 9}, i goes 2, 1, 0 and the result is 7,8,9; an empty
            // array gives an empty string.
            int i = ids.length;
            for (int j = 0; j < ids.length; j++) {
                i--;
                str = new StringBuilder().append(str).append(i > 0 ? ids[j] + "," : ids[j]).toString();
            }
        }
        return str;
    }

    //淘宝的支付渠道目前有：0-默认支付，1-货到付款，2-好友代付，4-一步到位
    public int payType;
    public String sid;
}
