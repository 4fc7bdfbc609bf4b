/*
 * Plain data shared by the my-rate list and the rate detail answer
 * (RateDetailResponseData.feedItem); fields are kept as the server sends them, mostly as strings,
 * flags such as hasDetail and allowInteract included.
 */
package com.taobao.tao.rate.net.mtop.model.myrate.query;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One rate of the my-rate and rate-detail answers.
 */
public class FeedItemCO implements IMTOPDataObject {

    public String feedId;
    public String aucNumId;
    public String auctionTitle;
    public String auctionPicUrl;
    public String auctionPrice;
    public String auctionSku;
    public String parentTradeId;
    public String tradeId;
    public String ratedUid;
    public String raterUid;
    public String userMark;
    public String history;
    public String hasDetail;
    public String allowInteract;
    public String rateLevel;
    public String rateLevelId;
    public String feedback;
    public String feedDate;
    public String reply;
    public ShareCO share;
    public List<FeedPicCO> feedPicCOList;
    /**
     * operateCOList holds the actions (OperateCO) offered on this rate, and appendFeedItemList
     * holds its follow-up rates, each with its own pictures.
     */
    public List<OperateCO> operateCOList;
    public List<AppendFeedItem> appendFeedItemList;

    public static class ShareCO implements IMTOPDataObject {
        public boolean shareSupport;
        public String shareURL;
        public String shareCover;
    }
}
