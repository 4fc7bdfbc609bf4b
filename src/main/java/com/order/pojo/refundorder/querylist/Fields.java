package com.order.pojo.refundorder.querylist;

import java.io.Serializable;

/**
 * The values a refund order row shows: shop, item, fees, status and the page it opens.
 */
public class Fields implements Serializable {

    public String sellerId;
    public String shopName;
    public String shopIcon;
    public String statusDesc;
    public String timeout;
    public String url;
    public String itemTitle;
    public String itemPic;
    public String itemSku;
    public String refundFee;
    public String tradeFee;
}
