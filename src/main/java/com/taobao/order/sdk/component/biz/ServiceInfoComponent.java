/*
 * Lists the services on an order as two lists of name and id pairs, main and mainExt. Both are
 * bound once from "fields" into a cached ServiceInfoField bean. Both getters return null when
 * fields or the list key are missing.
 */
package com.taobao.order.sdk.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.order.sdk.component.Component;

import java.util.List;

public class ServiceInfoComponent extends Component {

    private ServiceInfoField mServiceInfoField;

    public ServiceInfoComponent() {
    }

    public ServiceInfoComponent(JSONObject component) {
        super(component);
    }

    /**
     * Binds lazily and keeps a non-null result. An absent "fields" is retried on each call.
     */
    public ServiceInfoField getServiceInfoField() {
        if (mServiceInfoField == null) {
            mServiceInfoField = mData.getObject("fields", ServiceInfoField.class);
        }
        return mServiceInfoField;
    }

    /**
     * 主服务信息
     */
    public List<ServiceItem> getMainService() {
        return getServiceInfoField() == null ? null : mServiceInfoField.main;
    }

    /**
     * 主服务扩展信息
     */
    public List<ServiceItem> getMainExtService() {
        return getServiceInfoField() == null ? null : mServiceInfoField.mainExt;
    }

    public static class ServiceInfoField {

        @JSONField(name = "main")
        public List<ServiceItem> main;

        @JSONField(name = "mainExt")
        public List<ServiceItem> mainExt;
    }

    /**
     * The id is a string as sent, not a number.
     */
    public static class ServiceItem {

        @JSONField(name = "name")
        public String name;

        @JSONField(name = "id")
        public String id;
    }
}
