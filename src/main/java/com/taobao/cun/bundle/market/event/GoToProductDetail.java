package com.taobao.cun.bundle.market.event;

import com.taobao.cun.util.StringUtil;

/**
 * Event naming the product to open. Position stays 0 and source and pvId stay null until their
 * setters run.
 */
public class GoToProductDetail {
    public String itemId;
    public String source;
    public int position;
    public String pvId;

    public static GoToProductDetail create(String itemId) {
        GoToProductDetail detail = new GoToProductDetail();
        detail.itemId = itemId;
        return detail;
    }

    public GoToProductDetail setPosition(int position) {
        this.position = position;
        return this;
    }

    public GoToProductDetail setSource(String source) {
        // Blank input is passed through StringUtil.emptyIfBlank rather than stored as given.
        this.source = StringUtil.emptyIfBlank(source);
        return this;
    }

    public GoToProductDetail setPvId(String pvId) {
        this.pvId = StringUtil.emptyIfBlank(pvId);
        return this;
    }
}
