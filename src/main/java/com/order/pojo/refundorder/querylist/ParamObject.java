package com.order.pojo.refundorder.querylist;

import java.io.Serializable;

/**
 * The parameters an operation sends: its code and the order (and its parent order) and refund it
 * acts on.
 */
public class ParamObject implements Serializable {

    public String code;
    public String orderId;
    public String refundId;
    public String parentOrderId;
}
