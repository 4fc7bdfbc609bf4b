/*
 * Mutable payload carried by the events that holders post. Every setter returns this so calls can
 * be chained, as the two-argument constructor does. The extras map is created only on the first
 * putExtra, so getExtras returns null until then.
 */
package com.taobao.android.order.kit.event;

import com.taobao.order.component.Component;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.HashMap;

public class EventParam{
    private BasicInfo basicInfo;
    private StorageComponent storageComponent;
    private String eventId;
    private String eventTag;
    private Component component;

    /**
     * Null until the first putExtra.
     */
    private HashMap<String, Object> extras;

    public EventParam() {
    }

    public EventParam(String eventId) {
        setEventId(eventId);
    }

    public EventParam(BasicInfo basicInfo, StorageComponent storageComponent) {
        setBasicInfo(basicInfo).setStorageComponent(storageComponent);
    }

    public EventParam(StorageComponent storageComponent) {
        setStorageComponent(storageComponent);
    }

    public BasicInfo getBasicInfo() {
        return basicInfo;
    }

    public EventParam setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
        return this;
    }

    public StorageComponent getStorageComponent() {
        return storageComponent;
    }

    public EventParam setStorageComponent(StorageComponent storageComponent) {
        this.storageComponent = storageComponent;
        return this;
    }

    public String getEventId() {
        return eventId;
    }

    public EventParam setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public EventParam setEventTag(String eventTag) {
        this.eventTag = eventTag;
        return this;
    }

    public Component getComponent() {
        return component;
    }

    public EventParam setComponent(Component component) {
        this.component = component;
        return this;
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }

    /**
     * A later put with the same key replaces the earlier value.
     */
    public EventParam putExtra(String key, Object value) {
        if(extras == null ) {
            extras = new HashMap<String, Object>();
        }

        extras.put(key, value);
        return this;
    }
}
