/*
 * Event object carrying a Context together with a ServiceItem; both public fields are filled by
 * the constructor.
 */
package com.taobao.cun.business.service.event;

import android.content.Context;

import com.taobao.cun.business.service.data.ServiceItem;

public class ServiceClickEvent {

    public Context context;
    public ServiceItem serviceItem;

    public ServiceClickEvent(Context context, ServiceItem serviceItem) {
        this.context = context;
        this.serviceItem = serviceItem;
    }
}
