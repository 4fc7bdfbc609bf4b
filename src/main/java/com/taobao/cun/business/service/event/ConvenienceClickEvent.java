package com.taobao.cun.business.service.event;

import android.content.Context;

/**
 * Event carrying the tapped convenience category and the context to act from.
 */
public class ConvenienceClickEvent {

    public Context context;
    public String categoryId;
    public String categoryName;
    public String addressCode;

    public ConvenienceClickEvent(Context context, String categoryId, String categoryName, String addressCode) {
        this.context = context;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.addressCode = addressCode;
    }
}
