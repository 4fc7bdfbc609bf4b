/*
 * Static helpers that turn one server FeedItemCO into the rate-cell model: rate metadata, the main
 * review component, its action buttons and an optional append-review cell. Each picture entry met
 * along the way is also registered with RateSDK by file id, thumbnail and status.
 * MyRateQueryConverter calls them per feed item and passes the same RateInfo to the main and
 * append cells.
 */
package com.taobao.tao.rate.net.mtop.model.converter;

import android.text.TextUtils;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.AuctionInfo;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.RateInfo;
import com.taobao.tao.rate.data.component.ShareInfo;
import com.taobao.tao.rate.data.component.basic.ButtonComponent;
import com.taobao.tao.rate.data.component.biz.AppendRateComponent;
import com.taobao.tao.rate.data.component.biz.MainRateComponent;
import com.taobao.tao.rate.net.mtop.model.myrate.query.AppendFeedItem;
import com.taobao.tao.rate.net.mtop.model.myrate.query.FeedItemCO;
import com.taobao.tao.rate.net.mtop.model.myrate.query.FeedPicCO;
import com.taobao.tao.rate.net.mtop.model.myrate.query.OperateCO;
import com.taobao.tao.rate.sdk.engine.RateSDK;

import java.util.ArrayList;
import java.util.List;

public class ConverterHelper {
    /**
     * Ids are copied straight across. The string flags history, hasDetail and allowInteract become
     * true only for "true" in any case, so null or other text gives false.
     */
    public static RateInfo getRateInfo(FeedItemCO feedItemCO) {
        RateInfo rateInfo = new RateInfo();
        rateInfo.auctionId = feedItemCO.aucNumId;
        rateInfo.isArchive = "true".equalsIgnoreCase(feedItemCO.history);
        rateInfo.mainOrderId = feedItemCO.parentTradeId;
        rateInfo.subOrderId = feedItemCO.tradeId;
        rateInfo.sellerId = feedItemCO.ratedUid;
        rateInfo.rateId = feedItemCO.feedId;
        rateInfo.hasDetail = "true".equalsIgnoreCase(feedItemCO.hasDetail);
        rateInfo.userId = feedItemCO.raterUid;
        rateInfo.userMark = feedItemCO.userMark;
        rateInfo.allowInteract = "true".equalsIgnoreCase(feedItemCO.allowInteract);
        // Share info exists only when the server sent a share block. Its title is always the fixed
        // literal below, not a server value.
        if (feedItemCO.share != null) {
            rateInfo.share = new ShareInfo();
            rateInfo.share.shareSupport = feedItemCO.share.shareSupport;
            rateInfo.share.shareUrl = feedItemCO.share.shareURL;
            rateInfo.share.shareCover = feedItemCO.share.shareCover;
            rateInfo.share.shareTitle = "这条评价很有意思，快来看看吧！";
        }
        return rateInfo;
    }

    public static RateComponent getMainRateComponent(FeedItemCO feedItemCO) {
        MainRateComponent mainRateComponent = new MainRateComponent();
        AuctionInfo auctionInfo = new AuctionInfo();
        auctionInfo.auctionId = feedItemCO.aucNumId;
        auctionInfo.pic = feedItemCO.auctionPicUrl;
        auctionInfo.sku = feedItemCO.auctionSku;
        auctionInfo.title = feedItemCO.auctionTitle;
        mainRateComponent.auction = auctionInfo;
        mainRateComponent.taoRateLevel = feedItemCO.rateLevel;
        mainRateComponent.taoRateLevelId = feedItemCO.rateLevelId;
        mainRateComponent.feedback = feedItemCO.feedback;
        mainRateComponent.feedbackDate = feedItemCO.feedDate;
        mainRateComponent.reply = feedItemCO.reply;
        // Null picture entries are skipped. Each remaining entry adds its thumbnail URL to
        // ratePics and is passed to RateSDK.addImage.
        if (feedItemCO.feedPicCOList != null) {
            for (FeedPicCO feedPicCO : feedItemCO.feedPicCOList) {
                if (feedPicCO != null) {
                    mainRateComponent.ratePics.add(feedPicCO.thumbnail);
                    RateSDK.getInstance().addImage(feedPicCO.fileId, feedPicCO.thumbnail, feedPicCO.status);
                }
            }
        }
        return mainRateComponent;
    }

    /**
     * Returns null for a null item but an empty list when there are no operations.
     */
    public static List<RateComponent> getButtonComponents(FeedItemCO feedItemCO) {
        if (feedItemCO == null) {
            return null;
        }
        List<RateComponent> buttons = new ArrayList<>();
        if (feedItemCO.operateCOList == null || feedItemCO.operateCOList.size() == 0) {
            return buttons;
        }
        for (OperateCO operateCO : feedItemCO.operateCOList) {
            // Only the types anony, append, modify and delete become buttons; other or empty types
            // are dropped. The type becomes the button id and the server-supplied name its label.
            if (operateCO != null && !TextUtils.isEmpty(operateCO.type) && ("anony".equals(operateCO.type) || "append".equals(operateCO.type) || "modify".equals(operateCO.type) || "delete".equals(operateCO.type))) {
                ButtonComponent buttonComponent = new ButtonComponent();
                buttonComponent.name = operateCO.name;
                buttonComponent.id = operateCO.type;
                buttons.add(buttonComponent);
            }
        }
        return buttons;
    }

    /**
     * Returns null when there are no append items. The cell holds the passed RateInfo object
     * itself, so changes to it also show in the main cell.
     */
    public static RateCell getAppendRateCell(RateInfo rateInfo, FeedItemCO feedItemCO) {
        if (feedItemCO.appendFeedItemList == null || feedItemCO.appendFeedItemList.size() == 0) {
            return null;
        }
        RateCell rateCell = new RateCell(CellType.APPEND_RATE);
        rateCell.info = rateInfo;
        for (AppendFeedItem appendFeedItem : feedItemCO.appendFeedItemList) {
            if (appendFeedItem != null) {
                AppendRateComponent appendRateComponent = new AppendRateComponent();
                appendRateComponent.feedback = appendFeedItem.feedback;
                // The append date comes from the server's diff field.
                appendRateComponent.feedbackDate = appendFeedItem.diff;
                appendRateComponent.reply = appendFeedItem.reply;
                if (appendFeedItem.feedPicCOList != null) {
                    for (FeedPicCO feedPicCO : appendFeedItem.feedPicCOList) {
                        if (feedPicCO != null) {
                            appendRateComponent.ratePics.add(feedPicCO.thumbnail);
                            RateSDK.getInstance().addImage(feedPicCO.fileId, feedPicCO.thumbnail, feedPicCO.status);
                        }
                    }
                }
                // Each non-null append item becomes one component, in server order, within a
                // single APPEND_RATE cell.
                rateCell.addComponent(appendRateComponent);
            }
        }
        return rateCell;
    }
}
