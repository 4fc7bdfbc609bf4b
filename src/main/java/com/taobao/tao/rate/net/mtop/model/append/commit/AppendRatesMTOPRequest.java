/*
 * Builds the session-bound request that submits follow-up ("append") reviews. readFrom walks the
 * rate cells and turns each item-rate cell into an AppendFeed. Each feed carries the cell's text,
 * anonymity flag, sub-order id and uploaded picture keys. It then stores the main order id and the
 * JSON-serialised feed list as string parameters in dataParams.
 */
package com.taobao.tao.rate.net.mtop.model.append.commit;

import com.alibaba.fastjson.JSON;
import com.pnf.dex2jar3;
import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.biz.PicRateComponent;
import com.taobao.tao.rate.data.component.biz.TextRateComponent;
import com.taobao.tao.rate.sdk.engine.RateSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;

public class AppendRatesMTOPRequest extends MtopRequest {
    private static final long serialVersionUID = 6080173654540917314L;

    /**
     * dataParams is created here so the setters below can put into it.
     */
    public AppendRatesMTOPRequest() {
        setApiName("mtop.taobao.rate.appendRate");
        setVersion("1.0");
        setNeedEcode(true);
        setNeedSession(true);
        this.dataParams = new HashMap<>();
    }

    /**
     * Serialises the whole list with fastjson into one "appendFeeds" parameter, so an empty list
     * becomes "[]".
     */
    public void setAppendRates(List<AppendFeed> list) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.dataParams.put("appendFeeds", JSON.toJSONString(list));
    }

    public void setMainOrderId(String mainOrderId) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Concatenating with "" turns a null id into the string "null" rather than leaving the key
        // unset.
        this.dataParams.put("mainOrderId", "" + mainOrderId);
    }

    public String getMainOrderId() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (this.dataParams != null) {
            return this.dataParams.get("mainOrderId");
        }
        return null;
    }

    /**
     * Returns null only for a null or empty list. Otherwise a request is always returned, even
     * when no cell is of type AUCTION_RATE; then mainOrderId is "null" and the feed list is empty.
     */
    public static AppendRatesMTOPRequest readFrom(List<RateCell> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        AppendRatesMTOPRequest appendRatesMTOPRequest = new AppendRatesMTOPRequest();
        List<AppendFeed> feeds = new ArrayList<>();
        String mainOrderId = null;
        for (RateCell rateCell : list) {
            if (rateCell.getType() == CellType.AUCTION_RATE) {
                // The main order id comes from the first auction-rate cell, and later cells' ids
                // are ignored.
                if (mainOrderId == null) {
                    mainOrderId = rateCell.info.mainOrderId;
                }
                List<RateComponent> componentList = rateCell.getComponentList();
                // A cell whose component list is null produces no feed at all.
                if (componentList != null) {
                    StringBuilder sb = null;
                    String text = null;
                    for (RateComponent rateComponent : componentList) {
                        if (rateComponent instanceof TextRateComponent) {
                            // If several text components exist the last one wins. Likewise sb ends
                            // up holding the keys of the last picture component that has
                            // uploadPics.
                            text = ((TextRateComponent) rateComponent).value;
                        } else if (rateComponent instanceof PicRateComponent) {
                            PicRateComponent picRateComponent = (PicRateComponent) rateComponent;
                            if (picRateComponent.uploadPics != null) {
                                StringBuilder picKeys = new StringBuilder();
                                for (String uploadPic : picRateComponent.uploadPics) {
                                    if (picKeys.length() > 0) {
                                        picKeys.append(",");
                                    }
                                    // RateSDK maps each local picture path to its uploaded TFS
                                    // key. The key's extension is stripped and the keys are joined
                                    // with commas, so keys "a.jpg" and "b.png" give "a,b".
                                    picKeys.append(getFileNameNoEx(RateSDK.getInstance().getUploadedTFSKey(uploadPic)));
                                }
                                sb = picKeys;
                            }
                        }
                    }
                    AppendFeed appendFeed = new AppendFeed(text, rateCell.info.isAnony, rateCell.info.subOrderId);
                    if (sb != null) {
                        appendFeed.pics = sb.toString();
                    }
                    feeds.add(appendFeed);
                }
            }
        }
        appendRatesMTOPRequest.setMainOrderId(mainOrderId);
        appendRatesMTOPRequest.setAppendRates(feeds);
        return appendRatesMTOPRequest;
    }

    /**
     * Cuts from the last character code 46 ('.') onwards, so "x.y.jpg" gives "x.y". Null, empty or
     * dot-free names are returned unchanged.
     */
    private static String getFileNameNoEx(String fileName) {
        int lastIndexOf;
        if (fileName == null || fileName.length() <= 0 || (lastIndexOf = fileName.lastIndexOf(46)) <= -1 || lastIndexOf >= fileName.length()) {
            return fileName;
        }
        return fileName.substring(0, lastIndexOf);
    }
}
