/*
 * Turns a rate-detail response into the cells of a detail page. The cells are a main-rate cell
 * (with rater info unless the source is MYRATE), an append-rate cell, an auction cell for OTHERS
 * and PERSONCENTER sources, an interact cell when the rate allows interaction, and an operation
 * cell. ConverterHelper supplies the RateInfo, the main rate component, the append cell and the
 * buttons, all derived from the same feed item. The main-rate, interact and operation cells share
 * one RateInfo object.
 */
package com.taobao.tao.rate.net.mtop.model.converter;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.RateInfo;
import com.taobao.tao.rate.data.component.UserInfo;
import com.taobao.tao.rate.data.component.biz.AuctionComponent;
import com.taobao.tao.rate.data.component.biz.UserComponent;
import com.taobao.tao.rate.net.mtop.model.myrate.query.FeedItemCO;
import com.taobao.tao.rate.net.mtop.model.ratedetail.query.QueryRateDetailMTOPResponse;
import com.taobao.tao.rate.net.mtop.model.ratedetail.query.RateDetailResponseData;
import com.taobao.tao.rate.net.mtop.model.ratedetail.query.RateDetailSourceType;
import com.taobao.tao.rate.net.mtop.model.ratedetail.query.RaterCO;

import java.util.ArrayList;
import java.util.List;

public class RateDetailQueryConverter {
    /**
     * Returns null when the response, its data or the feed item is null. Otherwise the list always
     * starts with the main-rate and append-rate cells and ends with the operation cell.
     */
    public static List<RateCell> convert(RateDetailSourceType sourceType, QueryRateDetailMTOPResponse r) {
        List<RateCell> cells = null;
        RateDetailResponseData data = null;
        if (r == null) {
            return cells;
        }
        data = (RateDetailResponseData) r.getData();
        if (data == null || data.feedItem == null) {
            return cells;
        }
        cells = new ArrayList<RateCell>();
        RateInfo rateInfo = ConverterHelper.getRateInfo(data.feedItem);
        // MainRate + User Cell
        RateCell mainRateCell = new RateCell(CellType.MAIN_RATE);
        RateComponent comp = ConverterHelper.getMainRateComponent(data.feedItem);
        if (mainRateCell != null) {
            mainRateCell.info = rateInfo;
            mainRateCell.addComponent(comp);
            if (sourceType != RateDetailSourceType.MYRATE) {
                // getUserComponent returns null for a missing rater, and that null is still passed
                // to addComponent.
                mainRateCell.addComponent(getUserComponent(data.rater));
            }
            cells.add(mainRateCell);
        }
        // AppendRate Cell
        RateCell appendRateCell = ConverterHelper.getAppendRateCell(rateInfo, data.feedItem);
        // Added whatever ConverterHelper returns for this feed item.
        cells.add(appendRateCell);

        // Auction Cell
        if (sourceType == RateDetailSourceType.OTHERS || sourceType == RateDetailSourceType.PERSONCENTER) {
            RateCell auctionCell = getAuctionCell(data.feedItem);
            cells.add(auctionCell);
        }
        if (rateInfo.allowInteract) {
            // Interact Cell
            RateCell interactCell = new RateCell(CellType.INTERACT);
            interactCell.info = rateInfo;
            cells.add(interactCell);
        }

        // OpRate Cell
        RateCell oprCell = new RateCell(CellType.RATE_OP);
        oprCell.info = rateInfo;
        // This is the same component instance as in the main-rate cell, so a change made to it
        // through either cell is seen by both.
        oprCell.addComponent(comp);
        oprCell.addComponentList(ConverterHelper.getButtonComponents(data.feedItem));
        cells.add(oprCell);
        return cells;
    }

    /**
     * Copies only the picture, title, price and item id from the feed item; its info is left
     * unset.
     */
    private static RateCell getAuctionCell(FeedItemCO feedItem) {
        RateCell cell = new RateCell(CellType.AUCTION);
        AuctionComponent auction = new AuctionComponent();
        auction.auction.pic = feedItem.auctionPicUrl;
        auction.auction.title = feedItem.auctionTitle;
        auction.auction.price = feedItem.auctionPrice;
        auction.auction.auctionId = feedItem.aucNumId;
        cell.addComponent(auction);
        return cell;
    }

    /**
     * Returns null for a null rater; otherwise it wraps the rater's picture, credit, credit badge,
     * nick and profile link in a UserInfo.
     */
    private static RateComponent getUserComponent(RaterCO rater) {
        RateComponent comp = null;
        if (rater == null) {
            return comp;
        }
        comp = new UserComponent();
        UserInfo user = new UserInfo();
        user.userPic = rater.headPic;
        user.userCredit = rater.totalBuyerCredit;
        user.userStarPic = rater.buyerCreditPic;
        user.userNick = rater.nick;
        user.userProfile = rater.userProfileURL;
        ((UserComponent) comp).info = user;
        return comp;
    }

}
