package com.taobao.cun.bundle.market.event;

import com.taobao.cun.util.StringUtil;

/**
 * Event naming the product to open. Index stays 0 and source, pvId and scm stay null until their
 * setters run.
 */
public class GoToProductDetail {
    public String itemId;
    public String source;
    public int index;
    public String pvId;
    public String scm;

    public static GoToProductDetail of(String itemId) {
        GoToProductDetail detail = new GoToProductDetail();
        detail.itemId = itemId;
        return detail;
    }

    public GoToProductDetail setPosition(int position) {
        this.index = position;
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

    public GoToProductDetail setScm(String scm) {
        this.scm = StringUtil.emptyIfBlank(scm);
        return this;
    }
}
