package com.order.pojo.refundorder.querylist;

import java.io.Serializable;

/**
 * A button of a refund order: its name and colour, and what it does (type), with the page to
 * open, the message to confirm or the parameters to send.
 */
public class ApiOperateData implements Serializable {

    public String name;
    public String code;
    public String bgColor;
    public int type;
    public String url;
    public String msg;
    public ParamObject param;
}
