package com.taobao.tao.rate.net.mtop.model.append.query.old;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The first rate of a sub-order, shown above its follow-up form.
 */
public class MainRate implements IMTOPDataObject {

    public String tradeId;
    public String parentTradeId;
    public String aucNumId;
    public String auctionTitle;
    public String auctionPicUrl;
    public String auctionPrice;
    public String rate;
    public String feedback;
    public String gmtCreate;
    public String reply;
    public List<RatePic> ratePics;
}
