/*
 * Turns the older main-rate query response into the cells of a rating form. It produces one
 * auction-rate cell per sub-order, an optional shop-rate cell of star scores, and a commit cell
 * with an anonymous-rating checkbox and a submit button. convert builds one base RateInfo (order
 * id, Tmall flag, redirect URL, component JSON), and every helper derives its own RateInfo from
 * it. The anonymous checkbox state is gathered across sub-orders in the same loop that builds the
 * auction cells, which is why the commit cell is built last. getRefreshAddrComponent separately
 * pulls the result string out of a refresh-address response.
 */
package com.taobao.tao.rate.net.mtop.model.converter;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateInfo;
import com.taobao.tao.rate.data.component.ShareInfo;
import com.taobao.tao.rate.data.component.basic.ButtonComponent;
import com.taobao.tao.rate.data.component.basic.CheckComponent;
import com.taobao.tao.rate.data.component.biz.AuctionComponent;
import com.taobao.tao.rate.data.component.biz.PicRateComponent;
import com.taobao.tao.rate.data.component.biz.SelectRateComponent;
import com.taobao.tao.rate.data.component.biz.StarRateComponent;
import com.taobao.tao.rate.data.component.biz.TextRateComponent;
import com.taobao.tao.rate.net.mtop.model.main.query.old.GetOrderRateInfoResponse;
import com.taobao.tao.rate.net.mtop.model.main.query.old.MainOrderRateInfo;
import com.taobao.tao.rate.net.mtop.model.main.query.old.OrderRateInfoData;
import com.taobao.tao.rate.net.mtop.model.main.query.old.ScoreCell;
import com.taobao.tao.rate.net.mtop.model.main.query.old.SubOrderRateInfos;
import com.taobao.tao.rate.net.mtop.model.main.refresh.RefreshAddrComponentData;
import com.taobao.tao.rate.net.mtop.model.main.refresh.RefreshAddrComponentResponse;

import java.util.ArrayList;
import java.util.List;

public class OldMainQueryConverter {

    /**
     * Returns null for a null response; otherwise it casts the response data to
     * RefreshAddrComponentData and returns its result field.
     */
    public static String getRefreshAddrComponent(RefreshAddrComponentResponse r) {
        String ret = null;
        if (r == null) {
            return ret;
        }
        ret = ((RefreshAddrComponentData) r.getData()).result;
        return ret;
    }

    /**
     * A null response returns null. Cells come in this order: one per sub-order in response order,
     * then the shop cell if mainOrderRateInfo exists, then the commit cell. A helper that returns
     * null for a sub-order without auctionInfo, or for a shop rating with no scores, still has
     * that null added to the list.
     */
    public static List<RateCell> convert(String orderId, GetOrderRateInfoResponse r) {
        List<RateCell> cells = null;
        if (r == null) {
            return cells;
        }
        OrderRateInfoData data = r.getData();
        cells = new ArrayList<RateCell>();

        boolean isTmall = data.isTmall();
        RateInfo rateInfo = new RateInfo();
        rateInfo.isTmall = isTmall;
        rateInfo.isArchive = false;
        rateInfo.mainOrderId = orderId;
        rateInfo.redirectUrl = data.redirectUrl;
        // componentJsonStr is copied only when present; otherwise the field keeps whatever the
        // RateInfo constructor set.
        if (data.componentInfo != null && data.componentInfo.componentJsonStr != null) {
            rateInfo.compoentJsonStr = data.componentInfo.componentJsonStr;
        }

        // SubOrderRate Cell
        boolean shouldChecked = false;
        // Both flags act as an OR over all sub-orders, compared ignoring case. For example,
        // rateAnnoy.checked values "false", "TRUE" and a null rateAnnoy give shouldChecked = true.
        // One flag, once set, is never cleared by later sub-orders.
        boolean shouldDisabled = false;
        if (data.subOrderRateInfos != null) {
            for (SubOrderRateInfos subOrder : data.subOrderRateInfos) {
                if (subOrder.rateAnnoy != null) {

                    if (!shouldChecked && "true".equalsIgnoreCase(subOrder.rateAnnoy.checked)) {
                        shouldChecked = true;
                    }

                    if (!shouldDisabled && "true".equalsIgnoreCase(subOrder.rateAnnoy.disabled)) {
                        shouldDisabled = true;
                    }
                }
                RateCell aucRateCell = getAucionRateCell(subOrder, rateInfo);
                cells.add(aucRateCell);
            }
        }

        // ShopRate Cell
        if (data.mainOrderRateInfo != null) {
            RateCell shopRateCell = getShopRateCell(data.mainOrderRateInfo, rateInfo);
            cells.add(shopRateCell);
        }

        // Commit Op Cell
        RateCell commitCell = getCommitOpCell(rateInfo, shouldChecked, shouldDisabled);
        cells.add(commitCell);

        return cells;
    }

    /**
     * Returns null when the sub-order or its auctionInfo is missing. Components are added in this
     * order: an optional share checkbox, the auction, the text box, pictures, then a star score
     * for Tmall or a good/neutral/bad style select otherwise.
     */
    private static RateCell getAucionRateCell(SubOrderRateInfos subOrderRateInfos, RateInfo rateInfo) {
        RateCell cell = null;
        if (subOrderRateInfos == null || subOrderRateInfos.auctionInfo == null) {
            return cell;
        }

        // AuctionRate Cell
        cell = new RateCell(CellType.AUCTION_RATE);
        RateInfo info = new RateInfo(rateInfo);
        info.subOrderId = subOrderRateInfos.key;
        info.catId = subOrderRateInfos.auctionInfo.catId;
        info.leafCatId = subOrderRateInfos.auctionInfo.leafCatId;
        // Sharing is offered only for type "checkbox" (any case). It sets both a ShareInfo on the
        // cell's info and a check component. Its checked and disabled flags need the exact
        // lowercase "true", unlike rateAnnoy in convert, which ignores case.
        if (subOrderRateInfos.share != null && "checkbox".equalsIgnoreCase(subOrderRateInfos.share.type)) {
            info.share = new ShareInfo();
            info.share.shareSupport = true;
            info.share.shareDesc = subOrderRateInfos.share.desc;
            CheckComponent shareCheck = new CheckComponent();
            shareCheck.id = "Share";
            shareCheck.commitId = "share";
            shareCheck.isChecked = "true".equals(subOrderRateInfos.share.checked);
            shareCheck.isDisabled = "true".equals(subOrderRateInfos.share.disabled);
            shareCheck.name = subOrderRateInfos.share.showName;
            cell.addComponent(shareCheck);
        }
        cell.info = info;
        AuctionComponent auc = new AuctionComponent();
        auc.auction.auctionId = subOrderRateInfos.auctionInfo.auctionId;
        auc.auction.title = subOrderRateInfos.auctionInfo.auctionTitle;
        auc.auction.pic = subOrderRateInfos.auctionInfo.auctionPicUrl;
        auc.auction.price = subOrderRateInfos.auctionInfo.auctionPrice;
        cell.addComponent(auc);

        TextRateComponent rate = new TextRateComponent();
        rate.commitId = "feedback";
        // The limit arrives as text and is parsed, e.g. "500" gives 500. Integer.parseInt throws
        // NumberFormatException on non-numeric text, so feedback.maxLength must hold a number.
        rate.maxLength = Integer.parseInt(subOrderRateInfos.feedback.maxLength);
        cell.addComponent(rate);
        PicRateComponent pic = new PicRateComponent();
        pic.commitId = "ratePicInfos";
        pic.subCommitKeys.put("fileExt", "fileExt");
        pic.subCommitKeys.put("fileSize", "fileSize");
        pic.subCommitKeys.put("tfsKey", "tfsKey");
        // Up to 5 pictures when upPicAllowed equals "true" exactly, otherwise 0.
        pic.max = "true".equals(subOrderRateInfos.auctionInfo.upPicAllowed) ? 5 : 0;
        cell.addComponent(pic);
        if (info.isTmall) {
            // TmallRateCell;
            if (subOrderRateInfos.orderMerchandiseScore != null) {
                StarRateComponent consist = new StarRateComponent();
                consist.commitId = "orderMerchandiseScore";
                consist.id = "ConsistentDescription";
                consist.starNames = subOrderRateInfos.orderMerchandiseScore.choiceNameEnum;
                consist.starValues = subOrderRateInfos.orderMerchandiseScore.choiceValueEnum;
                consist.showName = subOrderRateInfos.orderMerchandiseScore.showName;
                // Preselects the last entry of choiceValueEnum, e.g. values [1, 2, 3, 4, 5]
                // default to 5. This requires a non-empty list.
                consist.defaultValue = consist.starValues.get(consist.starValues.size() - 1);
                cell.addComponent(consist);
            }
            // SelectRate Cell
        } else {
            if (subOrderRateInfos.rateResult != null) {
                SelectRateComponent sele = new SelectRateComponent();
                sele.commitId = "rateResult";
                sele.selectNames = subOrderRateInfos.rateResult.choiceNameEnum;
                sele.selectValues = subOrderRateInfos.rateResult.choiceValueEnum;
                // Preselects the first choice value, which requires a non-empty choiceValueEnum.
                sele.defaultValue = sele.selectValues.get(0);
                cell.addComponent(sele);
            }
        }
        return cell;
    }

    /**
     * Writes commitId and id straight onto the ScoreCell objects from the response, so the
     * response itself is changed. Scores are collected in a fixed order: logistics, merchandise,
     * consignment, service. Returns null when none are present. Unlike the sub-order star
     * component, these star components get no defaultValue.
     */
    private static RateCell getShopRateCell(MainOrderRateInfo mainOrderRateInfo, RateInfo rateInfo) {
        RateCell cell = null;
        if (mainOrderRateInfo == null) {
            return cell;
        }
        List<ScoreCell> scores = new ArrayList<ScoreCell>();
        if (mainOrderRateInfo.logisticsServiceScore != null) {
            mainOrderRateInfo.logisticsServiceScore.commitId = "logisticsServiceScore";
            mainOrderRateInfo.logisticsServiceScore.id = "LogisticsService";
            scores.add(mainOrderRateInfo.logisticsServiceScore);
        }
        if (mainOrderRateInfo.orderMerchandiseScore != null) {
            mainOrderRateInfo.orderMerchandiseScore.commitId = "orderMerchandiseScore";
            mainOrderRateInfo.orderMerchandiseScore.id = "ConsistentDescription";
            scores.add(mainOrderRateInfo.orderMerchandiseScore);
        }
        if (mainOrderRateInfo.saleConsignmentScore != null) {
            mainOrderRateInfo.saleConsignmentScore.commitId = "saleConsignmentScore";
            mainOrderRateInfo.saleConsignmentScore.id = "DeliverySpeed";
            scores.add(mainOrderRateInfo.saleConsignmentScore);
        }
        if (mainOrderRateInfo.serviceQualityScore != null) {
            mainOrderRateInfo.serviceQualityScore.commitId = "serviceQualityScore";
            mainOrderRateInfo.serviceQualityScore.id = "Attitude";
            scores.add(mainOrderRateInfo.serviceQualityScore);
        }
        if (scores.size() == 0) {
            return cell;
        }
        RateInfo info = new RateInfo(rateInfo);
        cell = new RateCell(CellType.SHOP_RATE);
        for (ScoreCell score : scores) {
            StarRateComponent comp = new StarRateComponent();
            comp.id = score.id;
            comp.commitId = score.commitId;
            comp.starNames = score.choiceNameEnum;
            comp.starValues = score.choiceValueEnum;
            comp.showName = score.showName;
            cell.addComponent(comp);
        }
        cell.info = info;
        return cell;
    }

    /**
     * Both checkbox flags come from the aggregation in convert. The checkbox's input is identified
     * by commitId "rateAnnoy", matching the response field that the flags were read from.
     */
    private static RateCell getCommitOpCell(RateInfo info, boolean shouldChecked, boolean shouldDisabled) {
        RateCell cell = new RateCell(CellType.COMMIT_OP);
        CheckComponent anony = new CheckComponent();
        anony.id = "AnonymousRate";
        anony.name = "匿名评价";
        anony.isChecked = shouldChecked;
        anony.isDisabled = shouldDisabled;
        anony.commitId = "rateAnnoy";
        cell.addComponent(anony);
        ButtonComponent btn = new ButtonComponent();
        btn.id = "commit";
        btn.name = "发表评价";
        btn.highLight = true;
        cell.addComponent(btn);
        cell.info = new RateInfo(info);
        return cell;
    }

}
