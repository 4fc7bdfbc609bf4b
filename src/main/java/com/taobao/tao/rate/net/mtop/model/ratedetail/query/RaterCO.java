/*
 * Filled from the rate detail answer as RateDetailResponseData.rater; all five fields are strings,
 * the credit included.
 */
package com.taobao.tao.rate.net.mtop.model.ratedetail.query;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The user who wrote a rate.
 */
public class RaterCO implements IMTOPDataObject {

    public String nick;
    public String headPic;
    public String totalBuyerCredit;
    public String buyerCreditPic;
    public String userProfileURL;
}
