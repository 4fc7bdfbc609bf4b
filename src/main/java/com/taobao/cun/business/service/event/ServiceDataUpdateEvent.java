/*
 * ServiceModel posts this on the default EventBus after data changes or a failed load; the
 * no-argument constructor means success.
 */
package com.taobao.cun.business.service.event;

public class ServiceDataUpdateEvent {

    public boolean success;

    public ServiceDataUpdateEvent(boolean success) {
        this.success = success;
    }

    public ServiceDataUpdateEvent() {
        this(true);
    }
}
