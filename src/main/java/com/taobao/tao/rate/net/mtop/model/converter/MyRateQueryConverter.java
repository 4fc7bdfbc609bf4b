/*
 * Builds the "my reviews" page model as a user header cell followed by a tag-list cell. The
 * tag-list cell holds two tabs: all reviews and reviews with pictures. Only the tab matching the
 * query receives this page's review cells, dividers, paging state and interactive rate ids.
 * Per-item conversion is delegated to ConverterHelper.
 */
package com.taobao.tao.rate.net.mtop.model.converter;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateInfo;
import com.taobao.tao.rate.data.component.TagInfo;
import com.taobao.tao.rate.data.component.UserInfo;
import com.taobao.tao.rate.data.component.biz.TagComponent;
import com.taobao.tao.rate.data.component.biz.UserComponent;
import com.taobao.tao.rate.net.mtop.model.myrate.query.FeedItemCO;
import com.taobao.tao.rate.net.mtop.model.myrate.query.MyRateResponseData;
import com.taobao.tao.rate.net.mtop.model.myrate.query.QueryMyRateMTOPResponse;

import java.util.ArrayList;
import java.util.List;

public class MyRateQueryConverter {
    /**
     * Returns null for a null response or missing data. Otherwise it returns exactly two cells,
     * user then tag list.
     */
    public static List<RateCell> convert(String queryType, String pageNo, QueryMyRateMTOPResponse response) {
        if (response == null) {
            return null;
        }
        MyRateResponseData data = (MyRateResponseData) response.getData();
        if (data == null) {
            return null;
        }
        List<RateCell> cells = new ArrayList<>();
        cells.add(getUserCell(data));
        // queryType "0" selects the all-reviews tab and any other value the picture tab. pageNo
        // must parse as an integer or this throws.
        cells.add(getTagListCell("0".equals(queryType), Integer.valueOf(pageNo).intValue(), data));
        return cells;
    }

    private static RateCell getTagListCell(boolean allTag, int currentPage, MyRateResponseData data) {
        boolean isFirst = true;
        RateCell rateCell = new RateCell(CellType.TAG_LIST);
        TagInfo tagInfo = new TagInfo();
        tagInfo.title = "全部评价";
        tagInfo.id = "0";
        TagComponent tagComponent = new TagComponent(tagInfo);
        TagInfo picTagInfo = new TagInfo();
        picTagInfo.title = "有图评价";
        picTagInfo.id = "1";
        TagComponent picTagComponent = new TagComponent(picTagInfo);
        // Both tabs are always added to the cell, but only the selected one is marked and filled.
        TagComponent selectedTag = allTag ? tagComponent : picTagComponent;
        selectedTag.isSelected = true;
        selectedTag.currentPage = currentPage;
        selectedTag.hasNext = data.hasNext;
        selectedTag.hasHistory = "true".equals(data.hasHistory);
        boolean allowInteract = "true".equals(data.allowInteract);
        RateCell dividerCell = new RateCell(CellType.DIVIDER);
        // only the first page starts without a leading divider
        if (currentPage != 1) {
            isFirst = false;
        }
        // One divider instance is reused between items. On page 1 the first item has no divider,
        // but on later pages every item does. So page 1 with three items gives item, divider,
        // item, divider, item, and page 2 with two gives divider, item, divider, item.
        for (FeedItemCO feedItemCO : data.feedItemCOList) {
            if (feedItemCO != null) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    selectedTag.addCell(dividerCell);
                }
                RateInfo rateInfo = ConverterHelper.getRateInfo(feedItemCO);
                // When the page disallows interaction, detail is switched off for every item
                // whatever its own flag says.
                if (!allowInteract) {
                    rateInfo.hasDetail = false;
                }
                RateCell mainRateCell = new RateCell(CellType.MAIN_RATE);
                if (mainRateCell != null) {
                    mainRateCell.info = rateInfo;
                    mainRateCell.addComponent(ConverterHelper.getMainRateComponent(feedItemCO));
                    mainRateCell.addComponentList(ConverterHelper.getButtonComponents(feedItemCO));
                }
                selectedTag.addCell(mainRateCell);
                // The append cell reuses rateInfo, so the hasDetail override above also applies to
                // it.
                RateCell appendRateCell = ConverterHelper.getAppendRateCell(rateInfo, feedItemCO);
                if (appendRateCell != null) {
                    selectedTag.addCell(appendRateCell);
                }
                // Both the page-level and item-level flags must be true. Only then is the rate id
                // recorded and an operation cell added after the item's cells.
                if (allowInteract && rateInfo.allowInteract) {
                    selectedTag.interactRateIds.add(rateInfo.rateId);
                    selectedTag.addCell(getRateOpCell(rateInfo, feedItemCO));
                }
            }
        }
        rateCell.addComponent(tagComponent);
        rateCell.addComponent(picTagComponent);
        return rateCell;
    }

    /**
     * The operation cell carries only the shared rate info.
     */
    private static RateCell getRateOpCell(RateInfo commentInfo, FeedItemCO feedItemCO) {
        RateCell rateCell = new RateCell(CellType.RATE_OP);
        rateCell.info = commentInfo;
        return rateCell;
    }

    /**
     * The header takes the user's picture, credit value and credit-level picture from the top
     * level of the response.
     */
    private static RateCell getUserCell(MyRateResponseData data) {
        RateCell rateCell = new RateCell(CellType.USER);
        UserComponent userComponent = new UserComponent();
        UserInfo userInfo = new UserInfo();
        userInfo.userPic = data.headPic;
        userInfo.userCredit = data.totalBuyerCredit;
        userInfo.userStarPic = data.buyerCreditPic;
        userComponent.info = userInfo;
        rateCell.addComponent(userComponent);
        return rateCell;
    }
}
