/*
 * The rate detail answer: the rate itself as a FeedItemCO, and the user who wrote it.
 */
package com.taobao.tao.rate.net.mtop.model.ratedetail.query;

import com.taobao.tao.rate.net.mtop.model.myrate.query.FeedItemCO;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class RateDetailResponseData implements IMTOPDataObject {

    public FeedItemCO feedItem;
    public RaterCO rater;
}
