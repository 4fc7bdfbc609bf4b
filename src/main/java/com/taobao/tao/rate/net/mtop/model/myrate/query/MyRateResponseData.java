package com.taobao.tao.rate.net.mtop.model.myrate.query;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * A page of the user's rates, with the user's picture and credit.
 */
public class MyRateResponseData implements IMTOPDataObject {

    public String headPic;
    public String totalBuyerCredit;
    public String buyerCreditPic;
    public boolean hasNext;
    public String hasHistory;
    public String allowInteract;
    public List<FeedItemCO> feedItemCOList = new ArrayList<FeedItemCO>();
}
