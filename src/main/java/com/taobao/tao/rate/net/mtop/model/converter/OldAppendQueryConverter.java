/*
 * Turns an append-rate query response into an ordered list of rate cells. Each appendable entry
 * yields a main-rate cell, when its original rate is present, and then an auction-rate cell where
 * the append text and pictures are entered. A single commit cell always closes the list. convert
 * builds one base RateInfo holding the order id and Tmall flag. Each helper builds its own
 * RateInfo from that base with new RateInfo(base) and sets per-cell fields on it, so the base
 * object's own fields are never assigned by the helpers.
 */
package com.taobao.tao.rate.net.mtop.model.converter;

import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.AuctionInfo;
import com.taobao.tao.rate.data.component.RateInfo;
import com.taobao.tao.rate.data.component.basic.ButtonComponent;
import com.taobao.tao.rate.data.component.biz.MainRateComponent;
import com.taobao.tao.rate.data.component.biz.PicRateComponent;
import com.taobao.tao.rate.data.component.biz.TextRateComponent;
import com.taobao.tao.rate.net.mtop.model.append.query.old.AppendRate;
import com.taobao.tao.rate.net.mtop.model.append.query.old.MainRate;
import com.taobao.tao.rate.net.mtop.model.append.query.old.MtopAppendRatesResponse;
import com.taobao.tao.rate.net.mtop.model.append.query.old.MtopAppendRatesResponseData;
import com.taobao.tao.rate.net.mtop.model.append.query.old.RatePic;

import java.util.ArrayList;
import java.util.List;

public class OldAppendQueryConverter {
    /**
     * A null response returns null rather than an empty list. Otherwise the commit cell is always
     * appended, so even with no appendable entries the result has one element. For example,
     * entries [canAppend "true" with mainRate, canAppend "false"] give [MAIN_RATE, AUCTION_RATE,
     * COMMIT_OP].
     */
    public static List<RateCell> convert(String orderId, MtopAppendRatesResponse response) {
        List<RateCell> cells = null;
        if (response == null) {
            return null;
        }
        MtopAppendRatesResponseData data = response.getData();
        cells = new ArrayList<RateCell>();
        RateInfo rateInfo = new RateInfo();
        rateInfo.mainOrderId = orderId;
        rateInfo.isTmall = data.isTmall();
        List<AppendRate> appendRates = data.appendRateList;
        if (appendRates != null && appendRates.size() != 0) {

            for (AppendRate appendRate : appendRates) {
                if (appendRate == null)
                    continue;
                // Stays null when the entry has no mainRate, and the auction cell is then built
                // with a null subOrderId.
                String subOrderId = null;
                // Only the exact, case-sensitive string "true" lets an entry through; null,
                // "false" or "TRUE" skip it entirely.
                if (!"true".equals(appendRate.canAppend)) {
                    continue;
                }
                // MainRate Cell
                if (appendRate.mainRate != null) {
                    cells.add(getMainRateCell(appendRate.mainRate, rateInfo));
                    // The main cell is added before the auction cell, and its tradeId ties the
                    // following auction cell to the same sub-order.
                    subOrderId = appendRate.mainRate.tradeId;
                }
                // AuctionRate Cell
                RateCell auctionRateCell = getAuctionRateCell(appendRate, subOrderId, rateInfo);
                cells.add(auctionRateCell);

            }

        }
        RateCell commitCell = getCommitOpCell(rateInfo);
        cells.add(commitCell);

        return cells;
    }

    /**
     * Returns null only for a null entry. The cell holds a text component limited to 500
     * characters and a picture component whose upload limit depends on allowUploadPic.
     */
    private static RateCell getAuctionRateCell(AppendRate appendRate, String subOrderId,
            RateInfo rateInfo) {
        RateCell cell = null;
        if (appendRate == null) {
            return cell;
        }
        cell = new RateCell(CellType.AUCTION_RATE);
        RateInfo info = new RateInfo(rateInfo);
        info.subOrderId = subOrderId;
        // Any anony value other than "0", including null, marks the append as anonymous.
        info.isAnony = !"0".equals(appendRate.anony);
        cell.info = info;
        TextRateComponent rate = new TextRateComponent();
        rate.commitId = "feedback";
        rate.maxLength = 500;
        cell.addComponent(rate);
        PicRateComponent pic = new PicRateComponent();
        pic.commitId = "ratePicInfos";
        pic.subCommitKeys.put("fileExt", "fileExt");
        pic.subCommitKeys.put("fileSize", "fileSize");
        pic.subCommitKeys.put("tfsKey", "tfsKey");
        // Up to 5 pictures when allowUploadPic equals "true" exactly, otherwise 0.
        pic.max = "true".equals(appendRate.allowUploadPic) ? 5 : 0;
        cell.addComponent(pic);

        return cell;
    }

    /**
     * The cell's mainOrderId is replaced by the rate's parentTradeId instead of keeping the
     * orderId passed to convert, and subOrderId comes from tradeId.
     */
    private static RateCell getMainRateCell(MainRate mainRate, RateInfo rateInfo) {
        RateCell cell = null;
        if (mainRate == null) {
            return cell;
        }
        cell = new RateCell(CellType.MAIN_RATE);
        RateInfo info = new RateInfo(rateInfo);
        info.mainOrderId = mainRate.parentTradeId;
        info.subOrderId = mainRate.tradeId;
        cell.info = info;
        MainRateComponent comp = new MainRateComponent();
        AuctionInfo auction = new AuctionInfo();
        auction.auctionId = mainRate.aucNumId;
        auction.title = mainRate.auctionTitle;
        auction.pic = mainRate.auctionPicUrl;
        auction.price = mainRate.auctionPrice;
        comp.auction = auction;
        comp.taoRateLevelId = mainRate.rate;
        comp.feedback = mainRate.feedback;
        comp.feedbackDate = mainRate.gmtCreate;
        comp.reply = mainRate.reply;
        // Null picture entries are skipped, and only thumbnails are kept, in response order.
        if (mainRate.ratePics != null) {
            for (RatePic pic : mainRate.ratePics) {
                if (pic == null)
                    continue;
                comp.ratePics.add(pic.thumbnail);
            }
        }
        cell.addComponent(comp);
        return cell;
    }

    /**
     * Holds one highlighted button with id "commit". Its info is derived from the base RateInfo,
     * so it carries the order id given to convert, not a sub-order id.
     */
    private static RateCell getCommitOpCell(RateInfo info) {
        RateCell cell = new RateCell(CellType.COMMIT_OP);
        ButtonComponent btn = new ButtonComponent();
        btn.id = "commit";
        btn.name = "发表追评";
        btn.highLight = true;
        cell.addComponent(btn);
        cell.info = new RateInfo(info);
        return cell;
    }
}
