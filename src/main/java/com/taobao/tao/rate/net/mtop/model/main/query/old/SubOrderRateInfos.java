package com.taobao.tao.rate.net.mtop.model.main.query.old;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The rate form of one sub-order: the item, the text limit, the item score or result choice,
 * and the anonymous and share check boxes.
 */
public class SubOrderRateInfos implements IMTOPDataObject {

    public String key;
    public AuctionInfo auctionInfo;
    public FeedbackCell feedback;
    public SelectCell orderMerchandiseScore;
    public SelectCell rateResult;
    public CheckCell rateAnnoy;
    public CheckCell share;

    public static class AuctionInfo implements IMTOPDataObject {
        public String auctionId;
        public String auctionTitle;
        public String auctionPicUrl;
        public String auctionPrice;
        public String catId;
        public String leafCatId;
        public String upPicAllowed;
    }

    public static class FeedbackCell extends BaseCell {
        public String maxLength;
    }

    public static class CheckCell extends BaseCell {
        public String type;
        public String desc;
        public String checked;
        public String disabled;
    }
}
